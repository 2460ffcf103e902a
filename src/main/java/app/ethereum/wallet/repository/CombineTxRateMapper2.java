/*
 * Combiner for observeAllTokens. On each emission from the transaction rows, the ETH rate list or
 * the selected fiat currency, apply converts every stored transaction with
 * WalletMappersKt.toEthTransaction into a list of the same size and order.
 */
package app.ethereum.wallet.repository;

import app.analytics.AppExtensionsKt;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public final class CombineTxRateMapper2<T1, T2, T3, R> implements io.reactivex.functions.Function3 {
    public static final CombineTxRateMapper2 INSTANCE = new CombineTxRateMapper2<>();

    public final R apply(Object t1, Object t2, Object t3) {
        List<app.wallet.eth.storage.EthTransaction> transactions = (List) t1;
        List<? extends CoinRate> rate = (List) t2;
        FiatCurrency fiatCurrency = (FiatCurrency) t3;
        j.e(transactions, "transactions");
        j.e(rate, "rate");
        j.e(fiatCurrency, "fiat");

        List destination = new ArrayList(AppExtensionsKt.sizeOrDefault(
                transactions,
                10
        ));
        for (app.wallet.eth.storage.EthTransaction ethTransaction : transactions) {
            // Each element gets the CoinRate that r0.n.g.k returns for the rate list, with the
            // call repeated per element.
            destination.add(WalletMappersKt.toEthTransaction(ethTransaction, fiatCurrency, (CoinRate) r0.n.g.k(rate)));
        }
        return (R) destination;
    }
}
