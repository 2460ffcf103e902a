package app.bch.wallet.repository;

import java.util.List;

import io.reactivex.functions.Function;

import r0.n.g;

import app.wallet.keys.CredentialEntity;

/**
 * Picks the credential via g.j. saveBalance writes under its id.
 */
public final class FirstCredentialForBalance<T, R> implements Function {

    public static final FirstCredentialForBalance INSTANCE = new FirstCredentialForBalance();

    @Override
    public Object apply(Object o) {
        List it = (List) o;
        r0.s.c.j.e(it, "it");
        return (CredentialEntity) g.j(it);
    }
}
