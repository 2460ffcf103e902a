/*
 * Turns an RPC response into a Single: either a BigInteger parsed from the string that
 * hexToDecimalString gives for the result, or a failed Single when the result is null or that
 * string is empty.
 */
package app.wallet.xdc.mapping;

import java.math.BigInteger;

import app.analytics.AppExtensionsKt;
import app.wallet.core.data.source.network.xdc.response.RpcResponse;

import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleError;
import io.reactivex.internal.operators.single.SingleJust;

public final class BalanceMapper<T, R> implements Function {
	public static final BalanceMapper INSTANCE = new BalanceMapper();

	@Override
	public Object apply(Object obj) {
		Object single;
		String result = ((RpcResponse) obj).getResult();
		String value = (result != null) ? AppExtensionsKt.hexToDecimalString(result) : null;
		if (!(value == null || value.length() == 0)) {
			// new BigInteger throws NumberFormatException for a non-decimal string; because apply
			// runs inside flatMap, RxJava delivers that exception as the stream's error.
			BigInteger balance = new BigInteger(value);
			return new SingleJust<>(balance);
		} else {
			Throwable throwable = new Throwable("WalletError balance value");
			single = new SingleError<>(Functions.justCallable(throwable));
		}
		return single;
	}
}
