/*
 * Map step of getLatestBlockNumber that parses the hex result of the eth_gasPrice response into a
 * BigInteger with AppExtensionsKt.hexToBigInteger.
 */
package app.ethereum.wallet.repository;

import app.analytics.AppExtensionsKt;
import app.error.AppException;
import app.wallet.api.response2.JsonRpcResponse;

import o0.b.d0.j;

public final class GasPriceMapper<T, R> implements j {
    public static final GasPriceMapper INSTANCE = new GasPriceMapper<>();

    public final R apply(Object value) throws Exception {
        JsonRpcResponse it = (JsonRpcResponse) value;
        r0.s.c.j.e(it, "it");
        final String result = it.getResult();
        // A null result throws AppException, which RxJava delivers to the Single as an error.
        if (result == null) {
            throw new AppException(null, 1);
        }
        R r0 = (R) AppExtensionsKt.hexToBigInteger(result);
        return r0;
    }
}
