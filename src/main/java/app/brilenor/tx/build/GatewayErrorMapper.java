/*
 * Maps a Throwable to a Single that fails at once. An AppException is replaced by a
 * GatewayFailureException that carries only its message. Any other error is passed on as the same
 * instance. justCallable hands that one instance to every subscriber.
 */
package app.brilenor.tx.build;

import io.reactivex.Single;
import app.error.AppException;
import io.reactivex.functions.Function;

public final class GatewayErrorMapper<T, R> implements o0.b.d0.j {
  public static final GatewayErrorMapper INSTANCE = new GatewayErrorMapper<>();

  @Override
  public Object apply(Object error) {
    Throwable t = (Throwable) error;
    Single single;

    if (t instanceof AppException) {
      java.util.concurrent.Callable supplier = io.reactivex.internal.functions.Functions.justCallable(new BtcvSendErrors.GatewayFailureException(t.getMessage()));
      single = Single.error(supplier);
    } else {
      java.util.concurrent.Callable supplier = io.reactivex.internal.functions.Functions.justCallable(t);
      single = Single.error(supplier);
    }

    return single;
  }
}
