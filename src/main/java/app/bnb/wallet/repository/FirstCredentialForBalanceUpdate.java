/*
 * Casts the list emitted by credentialDao.observeAll() and returns what r0.n.g.j gives for it as a
 * CredentialEntity. BnbWalletRepository.removeOldTransactions uses that entity's id to write the
 * sync time.
 */
package app.bnb.wallet.repository;

import app.wallet.keys.CredentialEntity;

import java.util.List;

import o0.b.d0.j;

public final class FirstCredentialForBalanceUpdate<T, R> implements j {
	public static final app.bnb.wallet.repository.FirstCredentialForBalanceUpdate INSTANCE = new app.bnb.wallet.repository.FirstCredentialForBalanceUpdate();

	@Override
	public Object apply(Object o) {
		List it = (List) o;
		return (CredentialEntity) r0.n.g.j(it);
	}

	public FirstCredentialForBalanceUpdate() {
	}
}
