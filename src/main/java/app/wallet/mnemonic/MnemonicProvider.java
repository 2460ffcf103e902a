/*
 * Loads mnemonic words from the first credential list the repository emits, converting that list
 * with CredentialWordExtractor.
 */
package app.wallet.mnemonic;

import app.credential.repository.CredentialRepository;

import java.util.List;

import io.reactivex.Single;

import r0.s.c.j;

public final class MnemonicProvider {
    public final CredentialRepository credentialGateway;

    public MnemonicProvider(CredentialRepository credentialGateway) {
        j.e(credentialGateway, "credentialGateway");
        this.credentialGateway = credentialGateway;
    }

    public final Single<List<String>> loadWords() {
        // firstOrError takes one emission and fails if the stream completes without any emission.
        Single wordList = this.credentialGateway.observeCredentials().firstOrError().map(CredentialWordExtractor.INSTANCE);
        j.d(wordList, "credentialGateway.getCre\u2026mpty() } ?: emptyList() }");
        return wordList;
    }
}
