/*
 * Map step of computeNonce that parses the hex result of the eth_getTransactionCount response into
 * a BigInteger.
 */
package app.ethereum.wallet.repository;

import app.analytics.AppExtensionsKt;
import app.error.AppException;
import app.wallet.api.response2.JsonRpcResponse;

import o0.b.d0.j;

public final class TransactionCountMapper<T, R> implements j {
    public static final TransactionCountMapper INSTANCE = new TransactionCountMapper<>();

    public final R apply(Object value) throws Exception {
        JsonRpcResponse it = (JsonRpcResponse) value;
        r0.s.c.j.e(it, "it");
        final String result = it.getResult();
        // A null result throws AppException, so the Single fails instead of emitting a missing
        // count.
        if (result == null) {
            throw new AppException(null, 1);
        }
        R r0 = (R) AppExtensionsKt.hexToBigInteger(result);
        return r0;
    }
}
