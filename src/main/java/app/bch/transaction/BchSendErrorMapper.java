/*
 * Turns each Throwable into a Completable that fails at once. The send chain still ends in error,
 * but a codec checksum failure is swapped for the send use case's own address error.
 */
package app.bch.transaction;

import app.codec.base.spec.CodecException;

public final class BchSendErrorMapper<T, R> implements o0.b.d0.j {
    public static final BchSendErrorMapper INSTANCE = new BchSendErrorMapper<>();

    @Override
    public Object apply(Object t) {
        Throwable error = (Throwable) t;
        r0.s.c.j.e(error, "error");
        // Checksum failures are reported as an invalid address
        final Throwable it = (error instanceof CodecException.ChecksumException)
                ? new BchSendUseCase.InvalidAddressException()
                : error;

        return io.reactivex.Completable.error(it);
    }
}
