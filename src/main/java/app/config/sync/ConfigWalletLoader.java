/*
 * Second step of the startup sync: takes the user's coin config, waits for the first emission of
 * the asset list, and hands the config and the assets to StartupSyncFlow, which starts the sync
 * tasks.
 */
package app.config.sync;

import app.wallet.model2.CoinPortfolio;

public final class ConfigWalletLoader<T, R> implements io.reactivex.functions.Function {
    public final UserConfigLoader userConfigLoader;
    public final String userId;

    public ConfigWalletLoader(UserConfigLoader loader, String str) {
        this.userConfigLoader = loader;
        this.userId = str;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        r0.s.c.j.e(obj, "config");
        return this.userConfigLoader.useCases.getAssetsUseCase.getAssets(true).firstOrError().flatMapCompletable(new StartupSyncFlow<>(this, (CoinPortfolio) obj));
    }
}
