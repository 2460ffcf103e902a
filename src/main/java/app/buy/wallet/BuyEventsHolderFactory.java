/*
 * Provider that creates a fresh BuyEventsHolder on each get() call. It wraps whatever
 * WalletRepository the injected provider returns at that moment and keeps no instance between
 * calls.
 */
package app.buy.wallet;

import app.buy.repository.WalletRepository;

public final class BuyEventsHolderFactory implements javax.inject.Provider<BuyEventsHolder> {

    public final javax.inject.Provider<WalletRepository> buyGatewayProvider;

    public BuyEventsHolderFactory(javax.inject.Provider<WalletRepository> buyGatewayProvider) {
        this.buyGatewayProvider = buyGatewayProvider;
    }

    @Override
    public BuyEventsHolder get() {
        WalletRepository walletRepository = this.buyGatewayProvider.get();
        return new BuyEventsHolder(walletRepository);
    }
}
