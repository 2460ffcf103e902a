/*
 * Declares RxJava calls to send a wallet's coin configuration or push token, and to fetch that
 * configuration.
 */
package app.config.repository;

import app.wallet.model2.CoinPortfolio;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ConfigRepository {

    Completable updateConfig(CoinPortfolio config, String walletId, String ptoken);

    Completable sendPushToken(String walletId, String token);

    Single<CoinPortfolio> getConfig(String walletId);
}
