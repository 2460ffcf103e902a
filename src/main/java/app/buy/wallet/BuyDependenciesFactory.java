/*
 * Builds a new BuyDependencies on every get() call by taking one value from each of four injected
 * providers. Whether those values are shared between calls depends on the providers, because this
 * class caches nothing.
 */
package app.buy.wallet;

import app.buy.repository.WalletRepository;
import app.credential.UserIdSource;

public final class BuyDependenciesFactory implements javax.inject.Provider<BuyDependencies> {

    public final javax.inject.Provider<BuyEventsHolder> getBuyEventsProvider;
    public final javax.inject.Provider<GetBuyWalletsUseCase> getBuyWalletsProvider;
    public final javax.inject.Provider<UserIdSource> getUserIdProvider;
    public final javax.inject.Provider<WalletRepository> buyGatewayProvider;

    public BuyDependenciesFactory(javax.inject.Provider<WalletRepository> buyGatewayProvider, javax.inject.Provider<UserIdSource> getUserIdProvider, javax.inject.Provider<BuyEventsHolder> getBuyEventsProvider, javax.inject.Provider<GetBuyWalletsUseCase> getBuyWalletsProvider) {
        this.buyGatewayProvider = buyGatewayProvider;
        this.getUserIdProvider = getUserIdProvider;
        this.getBuyEventsProvider = getBuyEventsProvider;
        this.getBuyWalletsProvider = getBuyWalletsProvider;
    }

    @Override
    public BuyDependencies get() {
        // Each provider is read once per call, and the four values are passed in the constructor's
        // order: repository, user-id source, events holder, wallets use case. The field
        // declarations above list them in a different order. All four types differ, so a swapped
        // argument fails to compile.
        WalletRepository walletRepository = this.buyGatewayProvider.get();
        UserIdSource userIdSource = this.getUserIdProvider.get();
        BuyEventsHolder buyEventsHolder = this.getBuyEventsProvider.get();
        GetBuyWalletsUseCase getBuyWalletsUseCase = this.getBuyWalletsProvider.get();
        return new BuyDependencies(walletRepository, userIdSource, buyEventsHolder, getBuyWalletsUseCase);
    }
}
