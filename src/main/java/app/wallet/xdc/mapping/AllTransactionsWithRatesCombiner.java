/*
 * Combines a list of stored transaction entities, a rate list and the selected fiat currency into
 * a new list with one mapped transaction per entity, in input order. Each is built by
 * XdcTransactionMapper.toXdcTransaction using the CoinRate that g.k yields for the rate list.
 */
package app.wallet.xdc.mapping;

import app.analytics.AppExtensionsKt;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;

import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.List;

import r0.n.g;

public final class AllTransactionsWithRatesCombiner<T1, T2, T3, R> implements Function3 {
	/**
	 * Holds no state, so one shared instance serves every combineLatest subscription in
	 * getAllTransactions.
	 */
	public static final AllTransactionsWithRatesCombiner INSTANCE = new AllTransactionsWithRatesCombiner();

	@Override
	public final Object apply(Object t1, Object t2, Object t3) {
		Iterable transactions = (List) t1;
		List rates = (List) t2;
		FiatCurrency fiatCurrency = (FiatCurrency) t3;
		ArrayList list = new ArrayList<>(AppExtensionsKt.sizeOrDefault(transactions, 10));
		for (app.wallet.xdc.XdcTransaction entity : (Iterable<app.wallet.xdc.XdcTransaction>) transactions) {
			list.add(XdcTransactionMapper.toXdcTransaction(entity, fiatCurrency, (CoinRate) g.k(rates)));
		}
		return list;
	}
}
