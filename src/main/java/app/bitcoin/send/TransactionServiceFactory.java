package app.bitcoin.send;

import app.wallet.btc.repository.WalletService;

/**
 * Each get() builds a new TransactionService around whatever the gateway provider returns.
 */
public final class TransactionServiceFactory implements p0.a.a {
    public final p0.a.a<WalletService> gatewayProvider;

    public TransactionServiceFactory(p0.a.a<WalletService> gatewayProvider) {
        this.gatewayProvider = gatewayProvider;
    }

    @Override
    public Object get() {
        WalletService gateway = gatewayProvider.get();
        return new TransactionService(gateway);
    }
}
