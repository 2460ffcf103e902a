/*
 * Converts every stored transaction row, in list order, into a domain BnbTransaction through
 * TransactionMapper.toTransaction. It uses the selected fiat currency and what r0.n.g.k returns
 * for the rate list. BnbWalletRepository.getAllTransactions emits the full result.
 */
package app.bnb.wallet.repository;

import app.analytics.AppExtensionsKt;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;

import java.util.ArrayList;
import java.util.List;

public final class TransactionListFiatCombiner<T1, T2, T3, R> implements io.reactivex.functions.Function3 {
	public static final app.bnb.wallet.repository.TransactionListFiatCombiner INSTANCE = new app.bnb.wallet.repository.TransactionListFiatCombiner();

	@Override
	public Object apply(Object o, Object o1, Object o2) {
		Iterable transactions = (List) o;
		List rate = (List) o1;
		FiatCurrency fiat = (FiatCurrency) o2;
		ArrayList destination = new ArrayList<>(AppExtensionsKt.sizeOrDefault(transactions, 10));

		for (wallet.store.bnb.BnbTransaction it : (Iterable<wallet.store.bnb.BnbTransaction>) transactions) {
			// The rate lookup is repeated for each row; an empty transaction list gives an empty
			// result.
			destination.add(TransactionMapper.toTransaction(it, fiat, (CoinRate) r0.n.g.k(rate)));
		}

		return destination;
	}

	public TransactionListFiatCombiner() {
	}
}
