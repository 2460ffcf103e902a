package app.limit.remote;

import app.wallet.auth.DailyLimit;
import app.wallet.model2.Optional;

import java.math.BigDecimal;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.Completable;

/**
 * Stores limits to the db and exchanges limit and transaction data with the config api service
 */
public interface LimitRepository {

    /**
     * Saves token limit configuration for the first stored credential
     *
     * @param limit token limit config
     * @return completable
     */
    Completable saveLimit(DailyLimit limit);

    /**
     * Returns the daily send limit for a given wallet
     * @param walletId wallet identifier
     * @param type limit type
     * @return daily limit
     */
    Single<DailyLimit> getDailyLimit(String walletId, DailyLimit.LimitType type);

    /**
     * Return observable for limit updates
     * @param type  limit type
     * @return observable
     */
    Flowable<Optional<DailyLimit>> observeLimits(DailyLimit.LimitType type);

    /**
     * Saves a transaction to the api service.
     * @param walletId wallet identifier
     * @param currency currency
     * @param amount transaction amount
     * @param amountUsd transaction amount in USD
     * @return {@link o0.b.b_2} request
     */
    Completable saveTransaction(String walletId, String currency, BigDecimal amount, BigDecimal amountUsd);

    /**
     * Updates the daily send limit of a wallet at the api service.
     */
    Completable updateDailyLimit(BigDecimal amountUsd, String walletId);

    /**
     * Returns daily limit usage for a given wallet
     * @param walletId wallet identifier
     * @return BigDecimal daily limit usage
     */
    Single<BigDecimal> getDailySpent(String walletId);

}
