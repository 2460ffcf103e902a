package app.bitcoin.send;

import app.error.AppException;

public final class SendErrorMapper<T, R> implements o0.b.d0.j {
    public static final SendErrorMapper INSTANCE = new SendErrorMapper<>();

    @Override
    public Object apply(Object o) {
        Throwable th = (Throwable) o;
        Throwable th2;
        if (th instanceof AppException) {
            th2 = new BitcoinGatewayHolder.GatewayException(th.getMessage());
        } else {
            th2 = th;
        }
        return new o0.b.e0.e.f.e<>(new o0.b.e0.b.a.k<>(th2));
    }
}
