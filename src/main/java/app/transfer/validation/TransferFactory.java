package app.transfer.validation;

import app.price.repository.WalletRepository;
import app.wallet.xdc.mapping.XdcStore;
import javax.inject.Provider;

/**
 * Provider that creates {@link XdcWalletSyncer} instances from the injected gateway providers.
 */
public final class TransferFactory implements Provider {
    public final Provider<XdcStore> transactionGatewayProvider;
    public final Provider<WalletRepository> walletGatewayProvider;

    public TransferFactory(Provider<XdcStore> transactionGatewayProvider,
                           Provider<WalletRepository> walletGatewayProvider) {
        this.transactionGatewayProvider = transactionGatewayProvider;
        this.walletGatewayProvider = walletGatewayProvider;
    }

    @Override
    public Object get() {
        // The store fills the syncer's first argument and the wallet repository its second.
        XdcStore activityGateway = this.transactionGatewayProvider.get();
        WalletRepository balanceGateway = this.walletGatewayProvider.get();
        return new XdcWalletSyncer(activityGateway, balanceGateway);
    }
}
