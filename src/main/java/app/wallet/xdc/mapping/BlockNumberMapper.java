/*
 * Maps an RPC response to the BigInteger that hexToBigInteger returns for its result string. A
 * null result throws AppException, which RxJava's map delivers downstream as an error signal.
 */
package app.wallet.xdc.mapping;

import app.analytics.AppExtensionsKt;
import app.error.AppException;
import app.wallet.core.data.source.network.xdc.response.RpcResponse;

import io.reactivex.functions.Function;

public final class BlockNumberMapper<T, R> implements Function {
	public static final BlockNumberMapper INSTANCE = new BlockNumberMapper();

	@Override
	public Object apply(Object obj) throws Exception {
		String result = ((RpcResponse) obj).getResult();

		if (result == null) {
			throw new AppException(null, 1);
		}
		return AppExtensionsKt.hexToBigInteger(result);
	}
}
