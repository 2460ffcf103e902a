/*
 * Declares reactive access to fiat currencies and wallet USD prices. Flowable methods return
 * streams, Single methods return one result or an error, and Completable methods report only
 * completion or an error, with no value.
 */
package app.price.repository;

import app.wallet.model.chart.ChartInterval;
import app.wallet.model.chart.HistoricalFiatPrice;
import app.wallet.model.chart.WalletUsdPrice;
import app.wallet.model2.FiatCurrency;
import app.wallet.model2.Optional;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;

public interface WalletRepository {

        Flowable<List<FiatCurrency>> observeBalances();

        Flowable<FiatCurrency> observeSelectedBalance();

        /**
         * RxJava streams cannot emit null, so an absent currency for the name has to be carried in
         * an Optional wrapper.
         */
        Flowable<Optional<FiatCurrency>> observeBalance(String name);

        Single<List<HistoricalFiatPrice>> getFiatRateHistory(String walletName, long from, long to, ChartInterval interval);

        Single<WalletUsdPrice> getFiatRate(String walletName);

        Flowable<Optional<WalletUsdPrice>> observeFiatRate(String walletName);

        Single<List<FiatCurrency>> getBalances();

        io.reactivex.Completable saveFiatRate(WalletUsdPrice fiatRate);

        io.reactivex.Completable saveBalances(List<FiatCurrency> balances);

}
