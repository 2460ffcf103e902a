/*
 * Handles errors from the send checks. A codec checksum failure becomes InvalidAddressException,
 * and every other error is passed on unchanged as a failed Completable.
 */
package app.doge.history;

import app.codec.base.spec.CodecException;
import r0.s.c.j;

public final class SendErrorMapper<T, R> implements o0.b.d0.j {
    public static final SendErrorMapper INSTANCE = new SendErrorMapper<>();

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        j.e(th, "error");
        if (th instanceof CodecException.ChecksumException) {
            th = new SendDogeUseCase.InvalidAddressException();
        }
        return io.reactivex.Completable.error(th);
    }
}
