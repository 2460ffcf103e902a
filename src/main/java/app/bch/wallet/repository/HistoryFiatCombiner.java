/*
 * Combines stored transaction rows, the rate list and the selected fiat currency into a list of
 * BchTransaction. Each row is converted by BchTransactionMapper.toTransaction and keeps its input
 * order, and an empty row list gives an empty result. observeTransactions runs this on every
 * combineLatest emission.
 */
package app.bch.wallet.repository;

import app.analytics.AppExtensionsKt;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;
import app.bch.storage.entity.BchTransactionEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function3;

import r0.n.g;
import r0.s.c.j;

public final class HistoryFiatCombiner<T1, T2, T3, R> implements Function3 {

    public static final HistoryFiatCombiner INSTANCE = new HistoryFiatCombiner();

    @Override
    public Object apply(Object o, Object o1, Object o2) {
        List<BchTransactionEntity> transactions = (List) o;
        List rate = (List) o1;
        FiatCurrency fiat = (FiatCurrency) o2;
        j.e(transactions, "transactions");
        j.e(rate, "rate");
        j.e(fiat, "fiat");

        // The capacity hint comes from sizeOrDefault with 10 as its second argument; it affects
        // only allocation, not the result.
        ArrayList result = new ArrayList<>(AppExtensionsKt.sizeOrDefault(transactions, 10));

        for (BchTransactionEntity entity : transactions) {
            // g.k gets the same unchanged rate list on every pass, so every row is converted with
            // the same rate value.
            CoinRate coinRate = (CoinRate) g.k(rate);
            result.add(BchTransactionMapper.toTransaction(
                    entity, fiat, coinRate
            ));
        }
        return result;
    }
}
