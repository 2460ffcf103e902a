package app.eos.wallet;

import app.wallet.core.feature.eos.domain.model.EosAccount;

/**
 * Provides an owned [EosAccount] of the current user's.
 */
public interface EosWalletProvider {
    EosAccount getEosWallet();
}
