/*
 * Picks the CredentialEntity that r0.n.g.j selects from the credential list;
 * TonWalletRepository.saveStakes writes its id into every saved transaction row.
 */
package app.ton.briverix.repository;

import app.wallet.keys.CredentialEntity;

import java.util.List;

import o0.b.d0.j;

public final class FirstCredentialOfTransactions<T, R> implements j {
    public static final FirstCredentialOfTransactions INSTANCE = new FirstCredentialOfTransactions<>();

    @Override
    public Object apply(Object it) {
        List list = (List) it;
        r0.s.c.j.e(list, "it");
        return (CredentialEntity) r0.n.g.j(list);
    }
}
