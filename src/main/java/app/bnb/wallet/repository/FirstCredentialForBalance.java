package app.bnb.wallet.repository;

import app.wallet.keys.CredentialEntity;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Reduces the credential list to the CredentialEntity whose wallet row receives the balance
 * written by updateFee.
 */
public final class FirstCredentialForBalance<T, R> implements Function {
	public static final app.bnb.wallet.repository.FirstCredentialForBalance INSTANCE = new app.bnb.wallet.repository.FirstCredentialForBalance();

	@Override
	public Object apply(Object o) {
		List it = (List) o;
		return (CredentialEntity) r0.n.g.j(it);
	}

	public FirstCredentialForBalance() {
	}
}
