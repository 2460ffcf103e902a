package app.wallet.session;

import app.wallet.model2.WalletCredential;

/**
 * Provides the session of the current logged in user.
 */
public interface SessionProvider {
    WalletCredential getSession();
}
