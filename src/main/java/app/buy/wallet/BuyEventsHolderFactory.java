package app.buy.wallet;

import app.buy.repository.WalletRepository;

public final class BuyEventsHolderFactory implements p0.a.a<BuyEventsHolder> {

    public final p0.a.a<WalletRepository> buyGatewayProvider;

    public BuyEventsHolderFactory(p0.a.a<WalletRepository> buyGatewayProvider) {
        this.buyGatewayProvider = buyGatewayProvider;
    }

    /**
     * Each get() pulls a value from the provider and builds a new holder around it.
     */
    @Override
    public BuyEventsHolder get() {
        WalletRepository walletRepository = this.buyGatewayProvider.get();
        return new BuyEventsHolder(walletRepository);
    }
}
