package app.buy.wallet;

import app.buy.repository.WalletRepository;
import app.credential.UserIdSource;

public final class BuyDependenciesFactory implements p0.a.a<BuyDependencies> {

    public final p0.a.a<BuyEventsHolder> getBuyEventsProvider;
    public final p0.a.a<GetBuyWalletsUseCase> getBuyWalletsProvider;
    public final p0.a.a<UserIdSource> getUserIdProvider;
    public final p0.a.a<WalletRepository> buyGatewayProvider;

    public BuyDependenciesFactory(p0.a.a<WalletRepository> buyGatewayProvider, p0.a.a<UserIdSource> getUserIdProvider, p0.a.a<BuyEventsHolder> getBuyEventsProvider, p0.a.a<GetBuyWalletsUseCase> getBuyWalletsProvider) {
        this.buyGatewayProvider = buyGatewayProvider;
        this.getUserIdProvider = getUserIdProvider;
        this.getBuyEventsProvider = getBuyEventsProvider;
        this.getBuyWalletsProvider = getBuyWalletsProvider;
    }

    /**
     * Each get() reads all four providers and builds a new BuyDependencies. The argument order is
     * gateway, user id, events, wallets, which differs from the order the fields are declared in.
     */
    @Override
    public BuyDependencies get() {
        WalletRepository walletRepository = this.buyGatewayProvider.get();
        UserIdSource userIdSource = this.getUserIdProvider.get();
        BuyEventsHolder buyEventsHolder = this.getBuyEventsProvider.get();
        GetBuyWalletsUseCase getBuyWalletsUseCase = this.getBuyWalletsProvider.get();
        return new BuyDependencies(walletRepository, userIdSource, buyEventsHolder, getBuyWalletsUseCase);
    }
}
