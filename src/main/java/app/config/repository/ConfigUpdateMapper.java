package app.config.repository;

import app.error.AppException;
import app.wallet.api.response.UpdateConfigResponse;

import io.reactivex.Completable;
import o0.b.d0.j;
import o0.b.e0.e.a.e;
import o0.b.e0.e.a.f;

/**
 * Maps a config-update response to success only for status "success"; anything else carries
 * AppException.
 */
public final class ConfigUpdateMapper<T, R> implements j<UpdateConfigResponse, Completable> {

    public static final ConfigUpdateMapper INSTANCE = new ConfigUpdateMapper<>();

    @Override
    public Completable apply(final UpdateConfigResponse response) throws Exception {
        r0.s.c.j.e(response, "response");

        return r0.s.c.j.a(response.getStatus(), "success")
            ? e.a
            : new f(new AppException(null, 1));
    }
}
