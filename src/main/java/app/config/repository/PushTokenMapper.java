package app.config.repository;

import app.error.AppException;
import app.wallet.api.response.PtokenResponse;

import io.reactivex.Completable;
import o0.b.d0.j;
import o0.b.e0.e.a.e;
import o0.b.e0.e.a.f;

/**
 * Same rule as ConfigUpdateMapper, applied to the push-token response: only "success" passes.
 */
public final class PushTokenMapper<T, R> implements j<PtokenResponse, Completable> {

    public static final PushTokenMapper INSTANCE = new PushTokenMapper<>();

    @Override
    public Completable apply(final PtokenResponse response) throws Exception {
        r0.s.c.j.e(response, "response");

        return r0.s.c.j.a(response.getStatus(), "success")
            ? e.a
            : new f(new AppException(null, 1));
    }
}
