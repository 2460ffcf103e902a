package app.bch.wallet.repository;

import java.util.List;

import io.reactivex.functions.Function;

import r0.n.g;

import app.wallet.keys.CredentialEntity;

/**
 * Picks one credential via g.j. getFiatById inserts its wallet under that credential's id.
 */
public final class FirstCredentialMapper<T, R> implements Function {

    public static final FirstCredentialMapper INSTANCE = new FirstCredentialMapper();

    @Override
    public Object apply(Object o) {
        List credentials = (List) o;
        r0.s.c.j.e(credentials, "it");
        return (CredentialEntity) g.j(credentials);
    }
}
