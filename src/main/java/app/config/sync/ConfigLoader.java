package app.config.sync;

import app.auth.prefs.PreferenceStore;
import app.config.repository.ConfigRepository;
import app.credential.UserIdSource;
import app.wallet.model2.CoinPortfolio;
import app.wallet.model3.Coin;
import app.wallet.usecase.WalletsUseCase;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the wallet config (the user's coins in their order, with the selected fiat) to the back
 * end, as the use cases that add, remove, rename or reorder a wallet ask for it. sendNow() is the
 * request itself; triggerUpdate() (also load() and invoke()) fires it in the background.
 */
public final class ConfigLoader {
    public final ConfigRepository configGateway;
    public final UserIdSource getUserIdUseCase;
    /** Read when a config is sent: the wallet list joins every coin's gateway, which the creators of the wallets need too. */
    public final javax.inject.Provider<WalletsUseCase> getAllWalletsUseCase;
    public final PreferenceStore generalGateway;

    public ConfigLoader(ConfigRepository configGateway, UserIdSource getUserIdUseCase, javax.inject.Provider<WalletsUseCase> getAllWalletsUseCase,
            PreferenceStore generalGateway) {
        this.configGateway = configGateway;
        this.getUserIdUseCase = getUserIdUseCase;
        this.getAllWalletsUseCase = getAllWalletsUseCase;
        this.generalGateway = generalGateway;
    }

    public final Completable sendNow() {
        return getUserIdUseCase.invoke().flatMapCompletable(userId -> getAllWalletsUseCase.get().getWallets(true, false).firstOrError()
                .flatMapCompletable(wallets -> configGateway.updateConfig(portfolio(wallets), userId, generalGateway.getPushToken())));
    }

    private static CoinPortfolio portfolio(List<Coin> wallets) {
        List<CoinPortfolio.Coin> coins = new ArrayList<>();
        for (Coin wallet : wallets) {
            coins.add(new CoinPortfolio.Coin(wallet.getKey(), wallet.getDescription(), wallet.getSortOrder(), wallet.getPriority()));
        }
        // the selected fiat, which every wallet is priced in (US dollars while none is)
        String fiat = wallets.isEmpty() ? null : wallets.get(0).getFiatName();
        return new CoinPortfolio(coins, fiat == null ? "USD" : fiat, System.currentTimeMillis());
    }

    public final void triggerUpdate() {
        sendNow().subscribeOn(Schedulers.io()).onErrorComplete().subscribe();
    }

    public final void load() {
        triggerUpdate();
    }

    public final void invoke() {
        triggerUpdate();
    }
}
