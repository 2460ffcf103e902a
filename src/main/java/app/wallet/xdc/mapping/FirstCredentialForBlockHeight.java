/*
 * Passes the incoming list to g.j and returns whatever it yields; saveTransferValue casts that
 * value to CredentialEntity and uses its id.
 */
package app.wallet.xdc.mapping;

import java.util.List;

import io.reactivex.functions.Function;

import r0.n.g;

public final class FirstCredentialForBlockHeight<T, R> implements Function {
	public static final FirstCredentialForBlockHeight INSTANCE = new FirstCredentialForBlockHeight();

	@Override
	public Object apply(Object obj) {
		return g.j((List<? extends Object>) ((List) obj));
	}
}
