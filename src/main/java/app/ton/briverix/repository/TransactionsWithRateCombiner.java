/*
 * Combines stored transaction rows, the coin rate list and the selected fiat currency into one
 * TonTransaction per row, in the same order. TonWalletRepository.getPoolInfo uses it inside
 * combineLatest, so it runs again whenever any source emits. Every row is converted with the same
 * rate item, the one r0.n.g.k picks.
 */
package app.ton.briverix.repository;

import app.ton.briverix.model.TransactionInfo;
import app.analytics.AppExtensionsKt;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public final class TransactionsWithRateCombiner<T1, T2, T3, R> implements io.reactivex.functions.Function3 {
    public static final TransactionsWithRateCombiner INSTANCE = new TransactionsWithRateCombiner<>();

    @Override
    public Object apply(Object one, Object two, Object three) {
        Iterable transactions = (List) one;
        List rate = (List) two;
        FiatCurrency fiat = (FiatCurrency) three;
        j.e(transactions, "transactions");
        j.e(rate, "rate");
        j.e(fiat, "fiat");
        ArrayList result = new ArrayList<>(AppExtensionsKt.sizeOrDefault(transactions, 10));
        for (TransactionInfo transaction : (Iterable<TransactionInfo>) transactions) {
            result.add(EverMappers.toEverTransaction(transaction, fiat, (CoinRate) r0.n.g.k(rate)));
        }

        return result;
    }
}
