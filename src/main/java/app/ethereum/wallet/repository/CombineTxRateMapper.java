/*
 * Combiner for observeTokens. Each time Flowable.combineLatest has a new transaction list, ETH
 * rate list or fiat currency, apply converts every stored transaction into a model transaction
 * through WalletMappersKt.toEthTransaction, keeping the input's size and order.
 */
package app.ethereum.wallet.repository;

import app.analytics.AppExtensionsKt;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public final class CombineTxRateMapper<T1, T2, T3, R> implements io.reactivex.functions.Function3 {
    public static final CombineTxRateMapper INSTANCE = new CombineTxRateMapper<>();

    public final R apply(Object t1, Object t2, Object t3) {
        List<app.wallet.eth.storage.EthTransaction> transactions = (List) t1;
        List<? extends CoinRate> rate = (List) t2;
        FiatCurrency fiatCurrency = (FiatCurrency) t3;
        j.e(transactions, "transactions");
        j.e(rate, "rate");
        j.e(fiatCurrency, "fiat");

        List uniqueContent = new ArrayList(AppExtensionsKt.sizeOrDefault(
                transactions,
                10
        ));
        for (app.wallet.eth.storage.EthTransaction ethTransaction : transactions) {
            // Every element gets the selected fiat and the CoinRate that r0.n.g.k returns for the
            // rate list; that call is made again for each element.
            uniqueContent.add(WalletMappersKt.toEthTransaction(
                    ethTransaction,
                    fiatCurrency,
                    (CoinRate) r0.n.g.k(rate)
            ));
        }
        return (R) uniqueContent;
    }
}
