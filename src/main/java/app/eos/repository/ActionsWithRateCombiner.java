/*
 * Maps every stored transaction row to a wallet transaction for the selected fiat currency. It
 * uses the first EOS rate, or null when the rate list is empty. observeTokenTransactions
 * recomputes it on each change of its three sources.
 */
package app.eos.repository;

import app.analytics.AppExtensionsKt;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;
import app.wallet.model2.EosTransaction;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function3;
import kotlin.collections.CollectionsKt;

public final class ActionsWithRateCombiner<T1, T2, T3, R> implements Function3<List<app.eos.db.model.EosTransaction>, List<CoinRate>, FiatCurrency, List<EosTransaction>> {
    public static final ActionsWithRateCombiner INSTANCE = new ActionsWithRateCombiner<>();

    @Override
    public List<EosTransaction> apply(List<app.eos.db.model.EosTransaction> transactions, List<CoinRate> rate, FiatCurrency fiat) {
        ArrayList<EosTransaction> arrayList = new ArrayList<>(AppExtensionsKt.collectionSizeOrDefault(transactions, 10));
        for (app.eos.db.model.EosTransaction transaction : transactions) {
            // The rate list is read once per row, but every row gets the same first element.
            arrayList.add(WalletMapper.toTransaction(transaction, fiat, CollectionsKt.firstOrNull(rate)));
        }
        return arrayList;
    }
}
