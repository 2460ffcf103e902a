/*
 * Stateless mapper, shared through INSTANCE, that takes a credential list and returns what g.j
 * yields, cast to CredentialEntity; saveTransactions uses it to key inserted rows.
 */
package app.bch.wallet.repository;

import java.util.List;

import o0.b.d0.j;

import r0.n.g;

import app.wallet.keys.CredentialEntity;

public final class FirstCredentialForTransactions<T, R> implements j {

    public static final FirstCredentialForTransactions INSTANCE = new FirstCredentialForTransactions();

    @Override
    public Object apply(Object o) {
        List it = (List) o;
        r0.s.c.j.e(it, "it");
        return (CredentialEntity) g.j(it);
    }
}
