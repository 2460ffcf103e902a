/*
 * Casts the list emitted by credentialDao.observeAll() and returns what r0.n.g.j gives for it as a
 * CredentialEntity. BnbWalletRepository.saveTransaction uses that entity's id for the inserted
 * wallet row.
 */
package app.bnb.wallet.repository;

import app.wallet.keys.CredentialEntity;

import java.util.List;

import o0.b.d0.j;

public final class FirstCredentialForWalletUpdate<T, R> implements j {
	public static final app.bnb.wallet.repository.FirstCredentialForWalletUpdate INSTANCE = new app.bnb.wallet.repository.FirstCredentialForWalletUpdate();

	@Override
	public Object apply(Object o) {
		List it = (List) o;
		return (CredentialEntity) r0.n.g.j(it);
	}

	public FirstCredentialForWalletUpdate() {
	}
}
