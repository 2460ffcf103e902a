/*
 * Provider that builds a new BchWalletUpdates on every get call, using the repository the injected
 * provider returns at that moment.
 */
package app.bch.transaction;

import app.bch.wallet.repository.TransactionRepository;

public final class BchWalletUpdatesFactory implements javax.inject.Provider {
    public final javax.inject.Provider<TransactionRepository> bchGatewayProvider;

    public BchWalletUpdatesFactory(javax.inject.Provider<TransactionRepository> bchGatewayProvider) {
        this.bchGatewayProvider = bchGatewayProvider;
    }

    @Override
    public Object get() {
        // Looked up on each call, so every BchWalletUpdates gets whatever repository the provider
        // hands out then.
        TransactionRepository gateway = bchGatewayProvider.get();
        return new BchWalletUpdates(gateway);
    }
}
