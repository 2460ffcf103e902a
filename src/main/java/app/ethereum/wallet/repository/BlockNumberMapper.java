/*
 * Map step of getMaxSupply that parses the hex result of an eth_blockNumber JSON-RPC response into
 * a BigInteger.
 */
package app.ethereum.wallet.repository;

import app.analytics.AppExtensionsKt;
import app.error.AppException;
import app.wallet.api.response2.JsonRpcResponse;

import o0.b.d0.j;

public final class BlockNumberMapper<T, R> implements j {
    public static final BlockNumberMapper INSTANCE = new BlockNumberMapper<>();

    public final R apply(Object value) throws Exception {
        JsonRpcResponse response = (JsonRpcResponse) value;
        r0.s.c.j.e(response, "it");
        String result = response.getResult();
        // A missing result throws AppException inside map, which the Single delivers as an error
        // instead of emitting null.
        if (result == null) {
            throw new AppException(null, 1);
        }
        R r0 = (R) AppExtensionsKt.hexToBigInteger(result);
        return r0;
    }
}
