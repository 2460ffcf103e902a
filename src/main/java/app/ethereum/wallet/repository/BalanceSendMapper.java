package app.ethereum.wallet.repository;

import app.error.AppException;
import app.wallet.api.response2.JsonRpcResponse;

import o0.b.d0.j;
import o0.b.w;

/**
 * Passes on the eth_sendRawTransaction result, the transaction hash. A null or empty result gives
 * an error carrying AppException.
 */
public final class BalanceSendMapper<T, R> implements j {
    public static final BalanceSendMapper INSTANCE = new BalanceSendMapper<>();

    public final R apply(Object value) {
        JsonRpcResponse response = (JsonRpcResponse) value;
        r0.s.c.j.e(response, "response");
        final String result = response.getResult();
        w single;
        if ((result != null && result.length() != 0 ? 0 : 1) == 0) {
            single = w.i(
                    result
            );
        } else {
            AppException e = new AppException(null, 1);
            o0.b.e0.b.a.k k1 = new o0.b.e0.b.a.k<>(e);
            single = new o0.b.e0.e.f.e<>(k1);
        }

        return (R) single;
    }
}
