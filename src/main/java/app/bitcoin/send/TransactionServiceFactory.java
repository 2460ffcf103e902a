/*
 * Provider that creates a new TransactionService on each get call, built on the WalletService the
 * injected provider returns at that time.
 */
package app.bitcoin.send;

import app.wallet.btc.repository.WalletService;

public final class TransactionServiceFactory implements javax.inject.Provider {
    public final javax.inject.Provider<WalletService> gatewayProvider;

    public TransactionServiceFactory(javax.inject.Provider<WalletService> gatewayProvider) {
        this.gatewayProvider = gatewayProvider;
    }

    @Override
    public Object get() {
        WalletService gateway = gatewayProvider.get();
        return new TransactionService(gateway);
    }
}
