/*
 * Third step of the startup sync: given the asset list, builds five sync tasks for the user,
 * covering stored wallets against the config, the daily send limit, fiat currencies, Ethereum
 * accounts and coins fetched by category.
 */
package app.config.sync;

import app.wallet.auth.DailyLimit;
import app.wallet.model2.CoinPortfolio;

import java.util.List;

public final class StartupSyncFlow<T, R> implements io.reactivex.functions.Function {
    /**
     * Gives access to the shared SyncUseCases and the user id, both reached through its fields.
     */
    public final ConfigWalletLoader configLoader;
    /**
     * User config from getConfig, which supplies the coin entries for the wallet task and
     * selectedFiat for the currency task.
     */
    public final CoinPortfolio config;

    public StartupSyncFlow(ConfigWalletLoader configWalletLoader, CoinPortfolio coinPortfolio) {
        this.configLoader = configWalletLoader;
        this.config = coinPortfolio;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // mergeDelayError subscribes to all five tasks and reports an error only after every one
        // has finished. Four of them are wrapped in onErrorComplete, so only the wallet task can
        // make the combined Completable fail.
        r0.s.c.j.e(obj, "assets");
        // Wallets first, then limits, fiat currencies, ETH accounts and the watchlist; all but the wallets ignore errors
        return io.reactivex.Completable.mergeDelayError(r0.n.g.t(new io.reactivex.Completable[]{
                this.configLoader.userConfigLoader.useCases.getAllWalletsUseCase.getWallets(true, false).firstOrError().flatMapCompletable(new LocalWalletsSynchronizer<>(this.configLoader.userConfigLoader.useCases, this.config.coins, (List) obj)),
                this.configLoader.userConfigLoader.useCases.limitsGateway.getDailyLimit(this.configLoader.userId, DailyLimit.LimitType.SEND).flatMapCompletable(new DailyLimitFetcher<>(this.configLoader.userConfigLoader.useCases, this.configLoader.userId)).onErrorComplete(),
                this.configLoader.userConfigLoader.useCases.syncFiatCurrenciesUseCase.loadFiatRates().flatMap(new FiatCurrenciesFetcher<>(this.configLoader.userConfigLoader.useCases)).flatMapCompletable(new FiatCurrencySaver<>(this.configLoader.userConfigLoader.useCases, this.config)).onErrorComplete(),
                this.configLoader.userConfigLoader.useCases.ethereumGateway.loadWalletsByAccount(this.configLoader.userId).flatMapCompletable(new EthAccountSaver<>(this.configLoader.userConfigLoader.useCases)).onErrorComplete(),
                this.configLoader.userConfigLoader.useCases.marketGateway.fetchCoinsByCategory(this.configLoader.userId).flatMapCompletable(new WatchlistSaver<>(this.configLoader.userConfigLoader.useCases)).onErrorComplete()}));
    }
}
