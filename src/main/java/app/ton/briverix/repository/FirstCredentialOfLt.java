package app.ton.briverix.repository;

import app.wallet.keys.CredentialEntity;

import java.util.List;

import io.reactivex.functions.Function;

public final class FirstCredentialOfLt<T, R> implements Function {
    public static final FirstCredentialOfLt INSTANCE = new FirstCredentialOfLt<>();

    @Override
    public Object apply(Object it) {
        List list = (List) it;
        r0.s.c.j.e(list, "it");
        // Used by deleteOlderThan, where this credential's id keys the updateFlagById call.
        return (CredentialEntity) r0.n.g.j(list);
    }
}
