/*
 * Maps a push-token response to a Completable. It completes when the status matches "success" and
 * otherwise signals an AppException error. ConfigRepositoryImpl.sendPushToken applies it through
 * flatMapCompletable.
 */
package app.config.repository;

import app.error.AppException;
import app.wallet.api.response.PtokenResponse;

import io.reactivex.Completable;
import o0.b.d0.j;

public final class PushTokenMapper<T, R> implements j<PtokenResponse, Completable> {

    public static final PushTokenMapper INSTANCE = new PushTokenMapper<>();

    @Override
    public Completable apply(final PtokenResponse response) throws Exception {
        r0.s.c.j.e(response, "response");

        return r0.s.c.j.a(response.getStatus(), "success")
            ? Completable.complete()
            : Completable.error(new AppException(null, 1));
    }
}
