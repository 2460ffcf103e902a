/*
 * Picks the CredentialEntity that r0.n.g.j selects from the credential list;
 * TonWalletRepository.updateWallet uses its id as the key of the updated wallet row.
 */
package app.ton.briverix.repository;

import app.wallet.keys.CredentialEntity;

import java.util.List;

import o0.b.d0.j;

public final class FirstCredentialOfDelete<T, R> implements j {
    public static final FirstCredentialOfDelete INSTANCE = new FirstCredentialOfDelete<>();

    @Override
    public Object apply(Object it) {
        List list = (List) it;
        r0.s.c.j.e(list, "it");
        return (CredentialEntity) r0.n.g.j(list);
    }
}
