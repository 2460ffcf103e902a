/*
 * Turns an eth_sendRawTransaction JSON-RPC response into a Single for flatMap. It succeeds with
 * the raw result string, or fails with AppException.
 */
package app.ethereum.wallet.repository;

import app.error.AppException;
import app.wallet.api.response2.JsonRpcResponse;

import o0.b.d0.j;
import io.reactivex.Single;

public final class BalanceSendMapper<T, R> implements j {
    public static final BalanceSendMapper INSTANCE = new BalanceSendMapper<>();

    public final R apply(Object value) {
        JsonRpcResponse response = (JsonRpcResponse) value;
        r0.s.c.j.e(response, "response");
        final String result = response.getResult();
        Single single;
        // This is the same non-null, non-empty test as in BalanceMapper. The string is passed on
        // unparsed, so its format is whatever the node returned.
        if ((result != null && result.length() != 0 ? 0 : 1) == 0) {
            single = Single.just(
                    result
            );
        } else {
            AppException e = new AppException(null, 1);
            java.util.concurrent.Callable k1 = io.reactivex.internal.functions.Functions.justCallable(e);
            single = io.reactivex.Single.error(k1);
        }

        return (R) single;
    }
}
