/*
 * Converts the EthAddressesResponse of saveAddressesOrder into a Completable for
 * flatMapCompletable, so the address-order post counts as done only when its status check passes.
 */
package app.ethereum.wallet.repository;

import app.error.AppException;
import app.wallet.api.response.EthAddressesResponse;

import io.reactivex.Completable;
import o0.b.d0.j;

public final class ConfigResultToCompletable<T, R> implements j {
    public static final ConfigResultToCompletable INSTANCE = new ConfigResultToCompletable<>();

    public final R apply(Object value) {
        EthAddressesResponse response = (EthAddressesResponse) value;
        Completable tmp;

        r0.s.c.j.e(response, "response");
        // Completable.error carries AppException(null, 1) to the subscriber instead of throwing
        // from apply; Completable.complete finishes without a value.
        if (!r0.s.c.j.a(response.getStatus(), "success")) {
            AppException appException = new AppException(null, 1);
            tmp = io.reactivex.Completable.error(appException);
        } else {
            tmp = io.reactivex.Completable.complete();
        }
        R r0 = (R) tmp;
        return r0;
    }
}
