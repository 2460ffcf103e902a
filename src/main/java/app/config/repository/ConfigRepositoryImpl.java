/*
 * Implements ConfigRepository over WalletApi. Each method builds a request from its arguments and
 * sends it. A mapper then turns a reply whose status is not "success" into an AppException error.
 * Finally the chain goes through a helper that is given the scheduler. updateConfig also converts
 * CoinPortfolio coins into request coins, and getConfig converts the reply back into a
 * CoinPortfolio.
 */
package app.config.repository;

import app.analytics.AnalyticsTracker;
import app.ui.SchedulerProvider;
import app.wallet.api.WalletApi;
import app.wallet.api.request.PtokenRequest;
import app.wallet.api.request.UpdateConfigRequest;
import app.wallet.model2.CoinPortfolio;

import java.util.ArrayList;

import io.reactivex.Completable;
import io.reactivex.Single;

import r0.s.c.j;

public final class ConfigRepositoryImpl implements ConfigRepository {

    public final WalletApi configApiService;
    public final SchedulerProvider scheduler;

    public ConfigRepositoryImpl(final WalletApi configApiService, final SchedulerProvider scheduler) {
        j.e(configApiService, "configApiService");
        j.e(scheduler, "scheduler");
        this.configApiService = configApiService;
        this.scheduler = scheduler;
    }

    @Override
    public Completable updateConfig(final CoinPortfolio config, final String walletId, final String ptoken) {
        j.e(config, "config");
        j.e(walletId, "walletId");
        j.e(ptoken, "ptoken");
        final Iterable<CoinPortfolio.Coin> coins = config.coins;
        // The list is presized from the coin collection; ArrayList capacity is only a hint, so
        // more coins still fit.
        final ArrayList<UpdateConfigRequest.Config.Coin> requestCoins =
            new ArrayList<>(AnalyticsTracker.collectionSizeOrDefault(coins, 10));
        // Coins keep their input order. The request Coin takes (id, primaryOrder, secondaryOrder,
        // name), which is a different order from CoinPortfolio.Coin's (id, description, primary,
        // secondary).
        for (CoinPortfolio.Coin coin : coins) {
            requestCoins.add(new UpdateConfigRequest.Config.Coin(coin.id, coin.primaryOrder, coin.secondaryOrder, coin.description));
        }
        // Only the coins and selectedFiat go into the request; nothing else from the CoinPortfolio
        // is sent.
        final UpdateConfigRequest.Config requestConfig = new UpdateConfigRequest.Config(requestCoins, config.selectedFiat);
        // ConfigUpdateMapper turns a reply that is not "success" into Completable.error, so
        // callers see the failure through onError, not a value.
        Completable completable = configApiService.updateConfig(new UpdateConfigRequest(walletId, requestConfig, ptoken))
            .flatMapCompletable(ConfigUpdateMapper.INSTANCE);

        // The helper receives the scheduler and the completable; the quoted text is a label naming
        // the subscribeOn(scheduler.io()) call.
        return common.util.text.helpers.LayoutInflaterHelper.ioCompletable(scheduler, completable, "configApiService.updateC\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public Completable sendPushToken(final String walletId, final String token) {
        j.e(walletId, "walletId");
        j.e(token, "token");

        // PushTokenMapper gives the same status handling: completion on "success", an AppException
        // error otherwise.
        Completable completable = configApiService.sendPushToken(new PtokenRequest(walletId, token))
            .flatMapCompletable(PushTokenMapper.INSTANCE);

        return common.util.text.helpers.LayoutInflaterHelper.ioCompletable(scheduler, completable, "configApiService.sendPus\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public Single<CoinPortfolio> getConfig(final String walletId) {
        j.e(walletId, "walletId");
        // ConfigResponseMapper throws when the status is not "success" or the configuration is
        // absent, and Single.map delivers that throw as an error.
        final Single<CoinPortfolio> configSingle = configApiService.getConfig(walletId).map(ConfigResponseMapper.INSTANCE);

        return common.util.text.helpers.LayoutInflaterHelper.ioSingle(scheduler, configSingle, "configApiService.getConf\u2026bscribeOn(scheduler.io())");
    }
}
