/*
 * Maps an RPC response to a Single of its result string, or to a failed Single carrying
 * AppException. getAddress applies it with flatMap after sending eth_sendRawTransaction.
 */
package app.wallet.xdc.mapping;

import app.error.AppException;
import app.wallet.core.data.source.network.xdc.response.RpcResponse;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleError;

public final class RawTransactionResultMapper<T, R> implements Function {
	public static final RawTransactionResultMapper INSTANCE = new RawTransactionResultMapper();

	@Override
	public Object apply(Object obj) {
		Object single;
		String result = ((RpcResponse) obj).getResult();
		// The XOR with true negates the null-or-empty test, so this branch runs only for a
		// non-empty result.
		if ((result == null || result.length() == 0) ^ true) {
			single = Single.just(result);
		} else {
			Throwable error = new AppException(null, 1);
			single = new SingleError<>(Functions.justCallable(error));
		}
		return single;
	}
}
