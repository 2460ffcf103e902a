package app.bch.wallet.repository;

import java.util.List;

import io.reactivex.functions.Function;

import r0.n.g;

import app.wallet.keys.CredentialEntity;

/**
 * Picks the credential via g.j. saveFiat updates the row under its id.
 */
public final class FirstCredentialForWallet<T, R> implements Function {

    public static final FirstCredentialForWallet INSTANCE = new FirstCredentialForWallet();

    @Override
    public Object apply(Object o1) {
        List it = (List) o1;
        r0.s.c.j.e(it, "it");
        return (CredentialEntity) g.j(it);
    }
}
