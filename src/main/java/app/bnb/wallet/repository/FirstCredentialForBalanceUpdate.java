package app.bnb.wallet.repository;

import app.wallet.keys.CredentialEntity;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Reduces the credential list to the CredentialEntity whose wallet row gets the lastSyncTime
 * written by removeOldTransactions.
 */
public final class FirstCredentialForBalanceUpdate<T, R> implements Function {
	public static final app.bnb.wallet.repository.FirstCredentialForBalanceUpdate INSTANCE = new app.bnb.wallet.repository.FirstCredentialForBalanceUpdate();

	@Override
	public Object apply(Object o) {
		List it = (List) o;
		return (CredentialEntity) r0.n.g.j(it);
	}

	public FirstCredentialForBalanceUpdate() {
	}
}
