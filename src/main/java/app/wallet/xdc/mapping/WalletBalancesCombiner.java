/*
 * Combines stored wallet entities, a rate list and the selected fiat currency into app-model
 * XdcWallet values. Entity fields are copied as they are, while the price fields are derived from
 * the rate. Every wallet uses the same CoinRate, the one g.k returns for the rate list. The built
 * list is then passed to g.k, and that result is wrapped in an Optional.
 */
package app.wallet.xdc.mapping;

import app.analytics.AppExtensionsKt;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;
import app.wallet.model2.Optional;
import app.wallet.model3.XdcWallet;

import io.reactivex.functions.Function3;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import r0.n.g;

public final class WalletBalancesCombiner<T1, T2, T3, R> implements Function3 {
	public static final WalletBalancesCombiner INSTANCE = new WalletBalancesCombiner();

	@Override
	public final Object apply(Object t1, Object t2, Object t3) {
		Iterable wallets = (List) t1;
		List rates = (List) t2;
		FiatCurrency fiatCurrency = (FiatCurrency) t3;
		ArrayList list = new ArrayList<>(AppExtensionsKt.sizeOrDefault(wallets, 10));
		for (app.wallet.xdc.XdcWallet entity : (Iterable<app.wallet.xdc.XdcWallet>) wallets) {
			CoinRate usdPrice = (CoinRate) g.k(rates);
			String name = entity.getName();
			String shortName = entity.getShortName();
			String fiatShortName = fiatCurrency.getShortName();
			boolean hidden = entity.isHidden();
			BigDecimal usdRate = fiatCurrency.getUsdRate();
			BigDecimal price;
			// With no CoinRate or a null price, the price is zero, so fiatPrice below is zero too;
			// for example, usdRate 0.9 × price 0.05 = 0.045.
			if (usdPrice == null || (price = usdPrice.getPrice()) == null) {
				price = BigDecimal.ZERO;
			}
			// Coin price expressed in the selected fiat currency.
			BigDecimal fiatPrice = usdRate.multiply(price);
			BigDecimal change24h;
			// The 24h change is taken from the rate as it is, without the usdRate conversion, and
			// defaults to zero.
			if (usdPrice == null || (change24h = usdPrice.getChange24h()) == null) {
				change24h = BigDecimal.ZERO;
			}
			int colorIndex = entity.getColorIndex();
			int decimals = entity.getDecimals();
			int sorting = entity.getSorting();
			int itemSorting = entity.getItemSorting();
			long lastSyncTime = entity.getLastSyncTime();
			BigInteger blockHeight = entity.getBlockHeight();
			BigInteger balance = entity.getBalance();
			String address = entity.getAddress();
			int accountIndex = entity.getAccountIndex();
			String alias = entity.getAlias();
			list.add(new XdcWallet(name, shortName, fiatShortName, hidden, fiatPrice, change24h, colorIndex, decimals, sorting,
					itemSorting, lastSyncTime, blockHeight, balance, address, accountIndex, alias));
		}
		return new Optional(g.k(list));
	}
}
