/*
 * Stateless mapper, shared through INSTANCE, that takes a credential list and returns what g.j
 * yields, cast to CredentialEntity; getFiatById uses it before inserting a wallet.
 */
package app.bch.wallet.repository;

import java.util.List;

import o0.b.d0.j;

import r0.n.g;

import app.wallet.keys.CredentialEntity;

public final class FirstCredentialMapper<T, R> implements j {

    public static final FirstCredentialMapper INSTANCE = new FirstCredentialMapper();

    @Override
    public Object apply(Object o) {
        List credentials = (List) o;
        r0.s.c.j.e(credentials, "it");
        return (CredentialEntity) g.j(credentials);
    }
}
