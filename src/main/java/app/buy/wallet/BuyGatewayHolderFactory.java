/*
 * Provider that creates a new BuyGatewayHolder on every get() call. It uses the WalletRepository
 * the injected provider returns at that moment and caches neither the holder nor the repository.
 */
package app.buy.wallet;

import app.buy.repository.WalletRepository;

public final class BuyGatewayHolderFactory implements javax.inject.Provider<BuyGatewayHolder> {

    public final javax.inject.Provider<WalletRepository> buyGatewayProvider;

    public BuyGatewayHolderFactory(javax.inject.Provider<WalletRepository> buyGatewayProvider) {
        this.buyGatewayProvider = buyGatewayProvider;
    }

    @Override
    public BuyGatewayHolder get() {
        WalletRepository walletRepository = this.buyGatewayProvider.get();
        return new BuyGatewayHolder(walletRepository);
    }
}
