/*
 * Stateless mapper, shared through INSTANCE, that takes a credential list and returns what g.j
 * yields, cast to CredentialEntity; updateWallet uses it to key the wallet row.
 */
package app.bch.wallet.repository;

import java.util.List;

import o0.b.d0.j;

import r0.n.g;

import app.wallet.keys.CredentialEntity;

public final class FirstCredentialForWallet<T, R> implements j {

    public static final FirstCredentialForWallet INSTANCE = new FirstCredentialForWallet();

    @Override
    public Object apply(Object o1) {
        List it = (List) o1;
        r0.s.c.j.e(it, "it");
        return (CredentialEntity) g.j(it);
    }
}
