/*
 * Declares an RxJava contract for buy-side data, plus an enabled flag that is set and read
 * synchronously. It covers creating, updating, listing and deleting wallet records, fetching
 * transaction events for a wallet and email, and observing and saving transactions.
 */
package app.buy.repository;

import app.buy.model2.BuyEvent;
import app.buy.model2.BuyLimits;
import app.buy.model2.BuyPayment;
import app.buy.model2.BuyQuote;
import app.buy.model2.BuyTransaction;

import java.math.BigDecimal;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

public interface WalletRepository {

    void setEnabled(boolean enabled);

    boolean isEnabled();

    Single<List<BuyLimits>> observeWallets();

    /**
     * Returns a BuyQuote built from the digital and fiat currency codes, a wallet address, a
     * BigDecimal amount and a mode string.
     */
    Single<BuyQuote> createWallet(String digitalCurrency, String fiatCurrency,
                             String walletAddress, BigDecimal xemAmount, String mode);

    Single<List<String>> getWalletIds();

    Single<BuyPayment> updateWallet(String walletId, String digitalCurrency, String fiatCurrency,
                               BigDecimal digitalAmount, BigDecimal fiatAmount, String status,
                               String mode, String createdAt);

    /**
     * A Completable carries no value; callers learn only whether the deletion finished or failed.
     */
    Completable deleteWallets(List<String> walletIds);

    Single<List<BuyEvent>> getTransactions(String walletId, String email);

    /**
     * Unlike the Single lookups, this returns a Flowable, so subscribers can receive a new list
     * more than once over time.
     */
    Flowable<List<BuyTransaction>> observeEntries();

    Completable saveTransactions(List<BuyEvent> events);
}
