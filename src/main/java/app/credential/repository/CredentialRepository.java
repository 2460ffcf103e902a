package app.credential.repository;

import app.wallet.model2.WalletCredential;

import java.util.List;

import o0.b.b_2;
import o0.b.g;

public interface CredentialRepository {

    g<List<WalletCredential>> observeCredentials();

    b_2 saveCredential(WalletCredential credential);

    /**
     * Unlike observeCredentials, this returns a list directly.
     */
    List<WalletCredential> getCredentials();
}
