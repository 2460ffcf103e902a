package app.ethereum.wallet.repository;

import app.error.AppException;
import app.wallet.api.response.EthAddressesResponse;

import o0.b.b_2;
import o0.b.d0.j;

/**
 * Same rule as ResultToCompletable for the config address response: only "success" completes, and
 * anything else fails with AppException.
 */
public final class ConfigResultToCompletable<T, R> implements j {
    public static final ConfigResultToCompletable INSTANCE = new ConfigResultToCompletable<>();

    public final R apply(Object value) {
        EthAddressesResponse response = (EthAddressesResponse) value;
        b_2 tmp;

        r0.s.c.j.e(response, "response");
        if (!r0.s.c.j.a(response.getStatus(), "success")) {
            AppException appException = new AppException(null, 1);
            tmp = new o0.b.e0.e.a.f(appException);
        } else {
            tmp = o0.b.e0.e.a.e.a;
        }
        R r0 = (R) tmp;
        return r0;
    }
}
