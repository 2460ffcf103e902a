/*
 * Reduces the credential list from credentialDao.observeAll() to the CredentialEntity returned by
 * r0.n.g.j, whose id saveWallet stores in the new row.
 */
package app.ethereum.wallet.repository;

import app.wallet.keys.CredentialEntity;

import java.util.List;

import o0.b.d0.j;

public final class FirstCredentialMapper5<T, R> implements j {
    public static final FirstCredentialMapper5 INSTANCE = new FirstCredentialMapper5<>();

    public final R apply(Object t) {
        List<CredentialEntity>  t1 = (List) t;
        r0.s.c.j.e(t1, "it");
        return (R) (CredentialEntity) r0.n.g.j(t1);
    }
}
