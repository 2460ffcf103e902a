package app.price.repository;

import app.wallet.model.chart.ChartInterval;
import app.wallet.model.chart.HistoricalFiatPrice;
import app.wallet.model.chart.WalletUsdPrice;
import app.wallet.model2.FiatCurrency;
import app.wallet.model2.Optional;

import java.util.List;

import o0.b.g;
import o0.b.w;

public interface WalletRepository {

        g<List<FiatCurrency>> observeBalances();

        g<FiatCurrency> observeSelectedBalance();

        g<Optional<FiatCurrency>> observeBalance(String name);

        w<List<HistoricalFiatPrice>> getFiatRateHistory(String walletName, long from, long to, ChartInterval interval);

        w<WalletUsdPrice> getFiatRate(String walletName);

        g<Optional<WalletUsdPrice>> observeFiatRate(String walletName);

        w<List<FiatCurrency>> getBalances();

        o0.b.b_2 saveFiatRate(WalletUsdPrice fiatRate);

        o0.b.b_2 saveBalances(List<FiatCurrency> balances);

}
