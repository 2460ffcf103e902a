package app.buy.wallet;

import app.buy.repository.WalletRepository;

public final class BuyGatewayHolderFactory implements p0.a.a<BuyGatewayHolder> {

    public final p0.a.a<WalletRepository> buyGatewayProvider;

    public BuyGatewayHolderFactory(p0.a.a<WalletRepository> buyGatewayProvider) {
        this.buyGatewayProvider = buyGatewayProvider;
    }

    /**
     * Each get() pulls a value from the provider and builds a new holder around it.
     */
    @Override
    public BuyGatewayHolder get() {
        WalletRepository walletRepository = this.buyGatewayProvider.get();
        return new BuyGatewayHolder(walletRepository);
    }
}
