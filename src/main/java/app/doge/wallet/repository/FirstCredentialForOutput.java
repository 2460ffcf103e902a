/*
 * Stateless mapper that picks one CredentialEntity from the emitted credential list via g.j.
 * updateSorting keys its DAO write by that entity's id.
 */
package app.doge.wallet.repository;

import app.wallet.keys.CredentialEntity;

import java.util.List;

import o0.b.d0.j;

import r0.n.g;

public final class FirstCredentialForOutput<T, R> implements j {
    public static final FirstCredentialForOutput INSTANCE = new FirstCredentialForOutput();

    @Override
    public Object apply(Object o) {
        List<CredentialEntity> it = (List<CredentialEntity>) o;
        r0.s.c.j.e(it, "it");
        return (CredentialEntity) g.j(it);
    }
}
