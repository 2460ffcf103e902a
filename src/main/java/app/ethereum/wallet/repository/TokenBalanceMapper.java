/*
 * Maps a JSON-RPC balance reply to a Single that emits the balance as a BigInteger. When the
 * result is null or converts to an empty string, it returns an error Single carrying a fresh
 * Throwable instead. The mapper holds no state and is shared through INSTANCE.
 */
package app.ethereum.wallet.repository;

import app.analytics.AppExtensionsKt;
import app.wallet.api.response2.JsonRpcResponse;

import java.math.BigInteger;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleError;
import io.reactivex.internal.operators.single.SingleJust;

public final class TokenBalanceMapper<T, R> implements Function {
    public static final TokenBalanceMapper INSTANCE = new TokenBalanceMapper();

    @Override
    public Object apply(Object o) {
        Single result;
        JsonRpcResponse response = (JsonRpcResponse) o;
        String balanceString = response.getResult();
        String balancePayload = balanceString != null ? AppExtensionsKt.hexToDecimalString(balanceString) : null;
        byte emptyFlag;
        if (balancePayload != null && balancePayload.length() != 0) emptyFlag = 0;
        else emptyFlag = 1;

        if (emptyFlag == 0) {
            // A payload that BigInteger cannot parse makes apply itself throw
            // NumberFormatException rather than return an error Single.
            BigInteger balance = new BigInteger(balancePayload);
            result = new SingleJust<>(balance);
        } else {
            Throwable error = new Throwable("WalletError token balance value");
            Callable<Throwable> errorSupplier = Functions.justCallable(error);
            result = new SingleError<>(errorSupplier);
        }

        return result;
    }
}
