package app.ethereum.wallet.repository;

import app.analytics.AppExtensionsKt;
import app.wallet.api.response2.JsonRpcResponse;

import java.math.BigInteger;

import o0.b.d0.j;
import o0.b.e0.e.f.l;
import o0.b.w;

/**
 * Turns an eth_getBalance response into a BigInteger result, or an error when the result is
 * missing.
 */
public final class BalanceMapper<T, R> implements j {
    public static final BalanceMapper INSTANCE = new BalanceMapper<>();

    public final R apply(Object value) {
        JsonRpcResponse response = (JsonRpcResponse) value;
        r0.s.c.j.e(response, "response");
        final String result = response.getResult();

        // The hex result is converted to decimal text first. Null or empty text gives an error
        // carrying "WalletError balance value" instead of throwing here.
        final String tmp = result != null ?
                AppExtensionsKt.hexToDecimalString(result) :
                null;
        w single;
        if ((tmp != null && tmp.length() != 0 ? 0 : 1) == 0) {
            final BigInteger bigInteger = new BigInteger(tmp);
            single = new l<>(bigInteger);
        } else {
            Throwable e1 = new Throwable("WalletError balance value");
            o0.b.e0.b.a.k k1 = new o0.b.e0.b.a.k<>(e1);
            single = new o0.b.e0.e.f.e<>(k1);
        }

        return (R) single;
    }
}
