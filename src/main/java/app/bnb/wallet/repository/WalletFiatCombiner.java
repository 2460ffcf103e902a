/*
 * Turns the stored wallet rows into display BnbWallet models priced in the selected fiat currency.
 * It then wraps in an Optional what r0.n.g.k gives for the converted list, and
 * BnbWalletRepository.getNetworkStatus emits that Optional.
 */
package app.bnb.wallet.repository;

import app.analytics.AppExtensionsKt;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;
import app.wallet.model2.Optional;
import app.wallet.model3.BnbWallet;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public final class WalletFiatCombiner<T1, T2, T3, R> implements io.reactivex.functions.Function3 {
	public static final app.bnb.wallet.repository.WalletFiatCombiner INSTANCE = new app.bnb.wallet.repository.WalletFiatCombiner();

	@Override
	public Object apply(Object o1, Object o2, Object o3) {
		Iterable wallets = (List) o1;
		List rate = (List) o2;
		FiatCurrency fiat = (FiatCurrency) o3;
		ArrayList destination = new ArrayList<>(AppExtensionsKt.sizeOrDefault(wallets, 10));

		for (wallet.store.bnb.BnbWallet it : (Iterable<wallet.store.bnb.BnbWallet>) wallets) {
			CoinRate usdPrice = (CoinRate) r0.n.g.k(rate);
			String name = it.getName();
			String shortName = it.getShortName();
			String fiatShortName = fiat.getShortName();
			boolean hidden = it.isHidden();
			BigDecimal usdRate = fiat.getUsdRate();
			BigDecimal price;
			// A missing rate entry or a missing price counts as zero, so fiatPrice becomes zero
			// instead of failing.
			if (usdPrice == null || (price = usdPrice.getPrice()) == null) {
				price = BigDecimal.ZERO;
			}
			// The fiat price is the fiat currency's USD rate times the coin's USD price; for
			// example, rate 0.9 and price 300 give 270.
			BigDecimal fiatPrice = usdRate.multiply(price);
			BigDecimal change24h;
			// The 24-hour change falls back to zero in the same way.
			if (usdPrice == null || (change24h = usdPrice.getChange24h()) == null) {
				change24h = BigDecimal.ZERO;
			}
			int colorIndex = it.getColorIndex();
			int decimals = it.getDecimals();
			int sorting = it.getSorting();
			int itemSorting = it.getItemSorting();
			long lastSyncTime = it.getLastSyncTime();
			BigInteger blockHeight = it.getBlockHeight();
			BigInteger balance = it.getBalance();
			String address = it.getAddress();
			// The arguments follow the constructor's order, and the last one is always an empty
			// string.
			destination.add(new BnbWallet(name, shortName, fiatShortName, hidden, fiatPrice, change24h, colorIndex, decimals,
				sorting, itemSorting, lastSyncTime, blockHeight, balance, address, ""));
		}

		return new Optional(r0.n.g.k(destination));
	}

	public WalletFiatCombiner() {
	}
}
