package app.ethereum.wallet.repository;

import app.error.AppException;
import app.wallet.api.response2.StatusResponse;

import o0.b.b_2;
import o0.b.d0.j;

/**
 * Completes only on a "success" status from the address update. Any other status gives a
 * completable failing with AppException.
 */
public final class ResultToCompletable<T, R> implements j {
    public static final ResultToCompletable INSTANCE = new ResultToCompletable<>();

    public final R apply(Object value) {
        StatusResponse response = (StatusResponse) value;
        b_2 completable;

        r0.s.c.j.e(response, "response");
        if (!r0.s.c.j.a(response.getStatus(), "success")) {
            AppException appException = new AppException(null, 1);
            completable = new o0.b.e0.e.a.f(appException);
        } else {
            completable = o0.b.e0.e.a.e.a;
        }
        R r0 = (R) completable;
        return r0;
    }
}
