package app.bch.transaction;

import app.bch.wallet.repository.TransactionRepository;

/**
 * Each get() builds a new BchWalletUpdates around whatever the provider returns at that moment.
 */
public final class BchWalletUpdatesFactory implements p0.a.a {
    public final p0.a.a<TransactionRepository> bchGatewayProvider;

    public BchWalletUpdatesFactory(p0.a.a<TransactionRepository> bchGatewayProvider) {
        this.bchGatewayProvider = bchGatewayProvider;
    }

    @Override
    public Object get() {
        TransactionRepository gateway = bchGatewayProvider.get();
        return new BchWalletUpdates(gateway);
    }
}
