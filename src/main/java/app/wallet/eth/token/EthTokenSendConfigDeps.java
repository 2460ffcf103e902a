/*
 * Holds the token database gateway and the config loader used for sending.
 * ResetSendConfigFromTokenAction reads the loader from here to trigger a config update.
 */
package app.wallet.eth.token;

import app.config.sync.ConfigLoader;
import app.ethereum.wallet.repository.WalletDatabase;

import r0.s.c.j;

public final class EthTokenSendConfigDeps {
    public final WalletDatabase ethereumTokenGateway;
    public final ConfigLoader sendConfigUseCase;

    public EthTokenSendConfigDeps(WalletDatabase walletDatabase, ConfigLoader configLoader) {
        j.e(walletDatabase, "ethereumTokenGateway");
        j.e(configLoader, "sendConfigUseCase");
        this.ethereumTokenGateway = walletDatabase;
        this.sendConfigUseCase = configLoader;
    }
}
