/*
 * Casts the list emitted by credentialDao.observeAll() and returns what r0.n.g.j gives for it as a
 * CredentialEntity. BnbWalletRepository.updateFee uses that entity's id to store the balance.
 */
package app.bnb.wallet.repository;

import app.wallet.keys.CredentialEntity;

import java.util.List;

import o0.b.d0.j;

public final class FirstCredentialForBalance<T, R> implements j {
	public static final app.bnb.wallet.repository.FirstCredentialForBalance INSTANCE = new app.bnb.wallet.repository.FirstCredentialForBalance();

	@Override
	public Object apply(Object o) {
		List it = (List) o;
		return (CredentialEntity) r0.n.g.j(it);
	}

	public FirstCredentialForBalance() {
	}
}
