/*
 * Combiner for observeTransactionsByAction. It converts the rows found for one transaction and
 * action sequence into wallet transactions through WalletMapper.toTransactionItem, using the
 * selected fiat and the rate list. Its body is the same as TransactionMapper's.
 */
package app.eos.repository;

import app.wallet.keys.FiatCurrency;
import app.eos.db.model.ElbeVikTransaction;
import app.analytics.AppExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public final class TransactionRateMapper<T1, T2, T3, R> implements io.reactivex.functions.Function3 {
    public static final TransactionRateMapper INSTANCE = new TransactionRateMapper();

    @Override
    public Object apply(Object obj, Object obj2, Object obj3) {
        Iterable transactions = (List) obj;
        List rates = (List) obj2;
        FiatCurrency fiatCurrency = (FiatCurrency) obj3;
        j.e(transactions, "transactions");
        j.e(rates, "rates");
        j.e(fiatCurrency, "fiat");
        ArrayList arrayList = new ArrayList<>(AppExtensionsKt.sizeOrDefault(transactions, 10));
        for (ElbeVikTransaction elbeVikTransaction : (Iterable<ElbeVikTransaction>) transactions) {
            arrayList.add(WalletMapper.toTransactionItem(elbeVikTransaction, fiatCurrency, rates));
        }
        // Returns a list even for a single row; TransactionListWrapper wraps it afterwards.
        return arrayList;
    }
}
