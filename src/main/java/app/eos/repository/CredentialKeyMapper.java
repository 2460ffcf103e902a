/*
 * Derives the EOS signing key from the seed of the first stored credential.
 */
package app.eos.repository;

import app.crypto.key.EosPrivateKey;
import app.bitflag.Bip44;
import app.bitflag.DeterministicKey;
import app.wallet.keys.CredentialEntity;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

public final class CredentialKeyMapper<T, R> implements Function<List<CredentialEntity>, EosPrivateKey> {
    public static final CredentialKeyMapper INSTANCE = new CredentialKeyMapper<>();

    @Override
    public EosPrivateKey apply(List<CredentialEntity> credentials) {
        Bip44 bip44 = Bip44.INSTANCE;
        // The derivation path is fixed, so the same seed always yields the same key. An empty
        // credential list throws NoSuchElementException from first.
        DeterministicKey key = Bip44.deriveKey("44'/194'/0'/0/0", CollectionsKt.first(credentials).getSeed().getSeed());
        return new EosPrivateKey(key);
    }
}
