/*
 * Builds an XdcWalletSyncer on demand. Its activity gateway is an XdcStore and its balance gateway
 * is a price WalletRepository, each taken from its own injected provider.
 */
package app.transfer.validation;

import app.price.repository.WalletRepository;
import app.wallet.xdc.mapping.XdcStore;

/**
 * Provider that creates {@link XdcWalletSyncer} instances from the injected gateway providers.
 */
public final class TransferFactory implements javax.inject.Provider {
    public final javax.inject.Provider<XdcStore> transactionGatewayProvider;
    public final javax.inject.Provider<WalletRepository> walletGatewayProvider;

    public TransferFactory(javax.inject.Provider<XdcStore> transactionGatewayProvider,
                           javax.inject.Provider<WalletRepository> walletGatewayProvider) {
        this.transactionGatewayProvider = transactionGatewayProvider;
        this.walletGatewayProvider = walletGatewayProvider;
    }

    @Override
    public Object get() {
        // Both providers are queried on every get(), transaction provider first, so each call
        // returns a new syncer. Whether the gateways are shared depends on the providers.
        XdcStore activityGateway = this.transactionGatewayProvider.get();
        WalletRepository balanceGateway = this.walletGatewayProvider.get();
        return new XdcWalletSyncer(activityGateway, balanceGateway);
    }
}
