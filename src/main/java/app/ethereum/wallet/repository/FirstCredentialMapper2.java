/*
 * Reduces the credential list from credentialDao.observeAll() to the CredentialEntity returned by
 * r0.n.g.j, whose id updateAccountBalance uses as its row key.
 */
package app.ethereum.wallet.repository;

import app.wallet.keys.CredentialEntity;

import java.util.List;

import o0.b.d0.j;

public final class FirstCredentialMapper2<T, R> implements j {
    public static final FirstCredentialMapper2 INSTANCE = new FirstCredentialMapper2<>();

    public final R apply(Object value) {
        List<CredentialEntity>  it = (List) value;
        r0.s.c.j.e(it, "it");
        return (R) (CredentialEntity) r0.n.g.j(it);
    }
}
