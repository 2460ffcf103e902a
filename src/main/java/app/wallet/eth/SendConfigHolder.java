package app.wallet.eth;

import app.ethereum.wallet.repository.WalletApi;
import app.config.sync.ConfigLoader;

/**
 * Bundles the wallet gateway with the config loader so SendConfigRunnable can trigger a config
 * update from a reactive Action callback.
 */
public final class SendConfigHolder {
    public final WalletApi ethereumGateway;
    public final ConfigLoader sendConfigUseCase;

    public SendConfigHolder(WalletApi walletApi, ConfigLoader configLoader) {
        this.ethereumGateway = walletApi;
        this.sendConfigUseCase = configLoader;
    }
}
