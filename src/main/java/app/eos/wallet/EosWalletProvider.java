package app.eos.wallet;

import app.eos.model.EosAccount;

/**
 * Provides an owned [EosAccount] of the current user's.
 */
public interface EosWalletProvider {
    EosAccount getEosWallet();
}
