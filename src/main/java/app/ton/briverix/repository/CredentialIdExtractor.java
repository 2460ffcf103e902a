package app.ton.briverix.repository;

import app.wallet.keys.CredentialEntity;

import java.util.List;

import o0.b.d0.j;

/**
 * Returns the id of the first credential in the list.
 */
public final class CredentialIdExtractor<T, R> implements j {
    public static final CredentialIdExtractor INSTANCE = new CredentialIdExtractor<>();

    @Override
    public Object apply(Object it) {
        List list = (List) it;
        r0.s.c.j.e(list, "it");
        // Only the id leaves this mapper; saveStakeValue uses it to key the title update of the
        // wallet row.
        return ((CredentialEntity) r0.n.g.j(list)).getId();
    }
}
