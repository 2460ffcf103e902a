/*
 * Combines transaction rows fetched by hash, the rate list and the selected fiat currency into a
 * list of BchTransaction, in input order. The list is returned unfiltered;
 * observeTransactionsForAddress then passes it to TransactionHashFilter, which picks the single
 * match.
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

public final class TransactionFiatCombiner<T1, T2, T3, R> implements Function3 {

    public static final TransactionFiatCombiner INSTANCE = new TransactionFiatCombiner();

    @Override
    public Object apply(Object o, Object o1, Object o2) {
        List<BchTransactionEntity> transactions = (List) o;
        List rate = (List) o1;
        FiatCurrency fiat = (FiatCurrency) o2;
        j.e(transactions, "transactions");
        j.e(rate, "rate");
        j.e(fiat, "fiat");

        // The capacity hint comes from sizeOrDefault with 10 as its second argument; it affects
        // only allocation.
        ArrayList result = new ArrayList<>(AppExtensionsKt.sizeOrDefault(transactions, 10));

        for (BchTransactionEntity entity : transactions) {
            // g.k gets the same unchanged rate list on every pass, so every row uses the same rate
            // value.
            CoinRate coinRate = (CoinRate) g.k(rate);
            result.add(BchTransactionMapper.toTransaction(
                    entity, fiat, coinRate
            ));
        }
        return result;
    }
}
