package app.brilenor.tx.build;

import io.reactivex.Single;
import app.error.AppException;
import io.reactivex.functions.Function;

/**
 * An AppException is replaced by GatewayFailureException carrying its message. Any other error is
 * passed on as the same instance.
 */
public final class GatewayErrorMapper<T, R> implements o0.b.d0.j {
  public static final GatewayErrorMapper INSTANCE = new GatewayErrorMapper<>();

  @Override
  public Object apply(Object error) {
    Throwable t = (Throwable) error;
    o0.b.e0.e.f.e single;

    if (t instanceof AppException) {
      o0.b.e0.b.a.k supplier = new o0.b.e0.b.a.k<>(new BtcvSendErrors.GatewayFailureException(t.getMessage()));
      single = Single.error(supplier);
    } else {
      o0.b.e0.b.a.k supplier = new o0.b.e0.b.a.k<>(t);
      single = Single.error(supplier);
    }

    return single;
  }
}
