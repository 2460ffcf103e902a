/*
 * Converts a list of CredentialEntity rows into WalletCredential objects, one per entity and in
 * the same order, for observeCredentials' map step. Each entity fills the four WalletCredential
 * slots with its profile email, unwrapped seed and mnemonic strings, and user id.
 */
package app.credential.repository;

import app.analytics.AnalyticsTracker;
import app.wallet.keys.CredentialEntity;
import app.wallet.model2.WalletCredential;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

public final class CredentialListMapper<T, R> implements Function<List<CredentialEntity>, List<WalletCredential>> {

    public static final CredentialListMapper INSTANCE = new CredentialListMapper<>();

    @Override
    public List<WalletCredential> apply(final List<CredentialEntity> credentials) {
        r0.s.c.j.e(credentials, "credentials");
        final List<WalletCredential> domain = new ArrayList<>(app.analytics.AppExtensionsKt.collectionSizeOrDefault(credentials, 10));
        for (CredentialEntity entity : credentials) {
            // getSeed and getMnemonic are dereferenced directly, so an entity with a null seed or
            // mnemonic throws NullPointerException here.
            domain.add(new WalletCredential(entity.getProfileEmail(), entity.getSeed().getSeed(),
                    entity.getMnemonic().getMnemonic(), entity.getUserId()));
        }
        return domain;
    }
}
