/*
 * Combiner for combineLatest in MainWalletPresenter: packs the latest fiat currency, wallet list
 * and stake list into one TotalBalanceWrapper per emission.
 */
package app.wallet.home;

import io.reactivex.functions.Function3;

import app.wallet.model2.FiatCurrency;

import java.util.List;

import r0.s.c.j;

public final class WalletsCombiner<T1, T2, T3, R> implements Function3 {

	/**
	 * One shared instance with no fields serves every subscription.
	 */
	public static final WalletsCombiner COMBINER = new WalletsCombiner<>();

	@Override
	public Object apply(Object fiatObject, Object walletsObject, Object stakesObject) {
		FiatCurrency fiat = (FiatCurrency) fiatObject;
		List wallets = (List) walletsObject;
		List stakes = (List) stakesObject;
		j.e(fiat, "fiat");
		j.e(wallets, "wallets");
		j.e(stakes, "stakes");
		return new MainWalletPresenter.TotalBalanceWrapper(fiat, wallets, stakes);
	}
}
