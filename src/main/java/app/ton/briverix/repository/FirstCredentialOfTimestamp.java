/*
 * Picks the CredentialEntity that r0.n.g.j selects from the credential list;
 * TonWalletRepository.removeTransfersBefore uses its id to choose the wallet row it updates.
 */
package app.ton.briverix.repository;

import app.wallet.keys.CredentialEntity;

import java.util.List;

import o0.b.d0.j;

public final class FirstCredentialOfTimestamp<T, R> implements j {
    public static final FirstCredentialOfTimestamp INSTANCE = new FirstCredentialOfTimestamp<>();

    @Override
    public Object apply(Object it) {
        List list = (List) it;
        r0.s.c.j.e(list, "it");
        return (CredentialEntity) r0.n.g.j(list);
    }
}
