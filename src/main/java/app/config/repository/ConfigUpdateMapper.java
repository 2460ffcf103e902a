/*
 * Maps an update-config response to a Completable. It completes when the status matches "success"
 * and otherwise errors with AppException. ConfigRepositoryImpl.updateConfig applies it through
 * flatMapCompletable.
 */
package app.config.repository;

import app.error.AppException;
import app.wallet.api.response.UpdateConfigResponse;

import io.reactivex.Completable;
import o0.b.d0.j;

public final class ConfigUpdateMapper<T, R> implements j<UpdateConfigResponse, Completable> {

    public static final ConfigUpdateMapper INSTANCE = new ConfigUpdateMapper<>();

    @Override
    public Completable apply(final UpdateConfigResponse response) throws Exception {
        r0.s.c.j.e(response, "response");

        return r0.s.c.j.a(response.getStatus(), "success")
            ? Completable.complete()
            : Completable.error(new AppException(null, 1));
    }
}
