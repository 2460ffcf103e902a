/*
 * Holds the fifteen gateways and use cases shared by the startup sync functions. Each function
 * reads the ones it needs from this object, and every field is final, so none changes after
 * construction.
 */
package app.config.sync;

import app.asset.GetAssetsUseCase;
import app.credential.UserIdSource;
import app.limit.remote.LimitRepository;
import app.market.feed.MarketGateway;
import app.portfolio.fiat.CurrencyListSource;
import app.portfolio.fiat.FiatRatesLoader;
import app.config.repository.ConfigRepository;
import app.ethereum.wallet.repository.WalletApi;
import app.price.repository.WalletRepository;
import app.ui.coin.drawable.ResourceProvider;
import app.wallet.usecase.SendDependencies;
import app.wallet.usecase.WalletObserver;
import app.wallet.usecase.WalletRemover;
import app.wallet.usecase.WalletSendService;
import app.wallet.usecase.WalletsUseCase;

public final class SyncUseCases {
    /**
     * Reads the user's daily send limit and stores the USD amount back.
     */
    public final LimitRepository limitsGateway;
    /**
     * Gives the stored state of one wallet; LocalWalletsSynchronizer takes its first emission for
     * each parsed wallet.
     */
    public final WalletObserver observeWalletUseCase;
    /**
     * Loads Ethereum wallets by account id and inserts the resulting wallet items.
     */
    public final WalletApi ethereumGateway;
    /**
     * Source of the locally stored wallets that are compared with the config.
     */
    public final WalletsUseCase getAllWalletsUseCase;
    /**
     * Fetches the user's coin config by user id.
     */
    public final ConfigRepository configGateway;
    /**
     * Supplies the asset list used to name wallets and resolve token codes.
     */
    public final GetAssetsUseCase getAssetsUseCase;
    /**
     * Read once, after the fiat rates load, for the list of currencies to save.
     */
    public final CurrencyListSource getFiatCurrenciesUseCase;
    public final UserIdSource getUserIdUseCase;
    /**
     * Stores a parsed wallet that has no stored counterpart, through transfer.
     */
    public final WalletSendService insertWalletUseCase;
    /**
     * Fetches coins by category for the user and saves them with updateCoins.
     */
    public final MarketGateway marketGateway;
    /**
     * Deletes stored wallets that have no matching entry in the config.
     */
    public final WalletRemover removeWalletUseCase;
    /**
     * Resolves the default name given to the first Ethereum account.
     */
    public final ResourceProvider resourceGateway;
    /**
     * Saves the fiat currency list with its selection flags.
     */
    public final WalletRepository priceGateway;
    /**
     * Holds the per-coin gateways that WalletUpdater writes updated wallets through.
     */
    public final SendDependencies updateWalletUseCase;
    /**
     * Loads fiat rates; its result triggers the read of the currency list.
     */
    public final FiatRatesLoader syncFiatCurrenciesUseCase;

    public SyncUseCases(WalletsUseCase getAllWalletsUseCase, ConfigRepository configGateway, UserIdSource getUserIdUseCase,
            GetAssetsUseCase getAssetsUseCase, LimitRepository limitsGateway, WalletSendService insertWalletUseCase,
            WalletRemover removeWalletUseCase, CurrencyListSource getFiatCurrenciesUseCase, WalletRepository priceGateway,
            WalletApi ethereumGateway, SendDependencies updateWalletUseCase, WalletObserver observeWalletUseCase,
            FiatRatesLoader syncFiatCurrenciesUseCase, MarketGateway marketGateway, ResourceProvider resourceGateway) {
        r0.s.c.j.e(getAllWalletsUseCase, "getAllWalletsUseCase");
        r0.s.c.j.e(configGateway, "configGateway");
        r0.s.c.j.e(getUserIdUseCase, "getUserIdUseCase");
        r0.s.c.j.e(getAssetsUseCase, "getAssetsUseCase");
        r0.s.c.j.e(limitsGateway, "limitsGateway");
        r0.s.c.j.e(insertWalletUseCase, "insertWalletUseCase");
        r0.s.c.j.e(removeWalletUseCase, "removeWalletUseCase");
        r0.s.c.j.e(getFiatCurrenciesUseCase, "getFiatCurrenciesUseCase");
        r0.s.c.j.e(priceGateway, "priceGateway");
        r0.s.c.j.e(ethereumGateway, "ethereumGateway");
        r0.s.c.j.e(updateWalletUseCase, "updateWalletUseCase");
        r0.s.c.j.e(observeWalletUseCase, "observeWalletUseCase");
        r0.s.c.j.e(syncFiatCurrenciesUseCase, "syncFiatCurrenciesUseCase");
        r0.s.c.j.e(marketGateway, "marketGateway");
        r0.s.c.j.e(resourceGateway, "resourceGateway");
        this.getAllWalletsUseCase = getAllWalletsUseCase;
        this.configGateway = configGateway;
        this.getUserIdUseCase = getUserIdUseCase;
        this.getAssetsUseCase = getAssetsUseCase;
        this.limitsGateway = limitsGateway;
        this.insertWalletUseCase = insertWalletUseCase;
        this.removeWalletUseCase = removeWalletUseCase;
        this.getFiatCurrenciesUseCase = getFiatCurrenciesUseCase;
        this.priceGateway = priceGateway;
        this.ethereumGateway = ethereumGateway;
        this.updateWalletUseCase = updateWalletUseCase;
        this.observeWalletUseCase = observeWalletUseCase;
        this.syncFiatCurrenciesUseCase = syncFiatCurrenciesUseCase;
        this.marketGateway = marketGateway;
        this.resourceGateway = resourceGateway;
    }
}
