/*
 * Serves as the combineLatest combiner for observeAccountTransactions. Each stored wallet row is
 * rebuilt as a model DogeWallet priced in the selected fiat currency, and the result wraps g.k of
 * the mapped list in an Optional. The same rate list and fiat currency apply to every row in one
 * emission, so a change to either remaps all rows.
 */
package app.doge.wallet.repository;

import app.analytics.AppExtensionsKt;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;
import app.wallet.model2.Optional;
import app.wallet.model3.DogeWallet;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import r0.n.g;
import r0.s.c.j;

public final class WalletsWithRate<T1, T2, T3, R> implements io.reactivex.functions.Function3 {
    public static final WalletsWithRate INSTANCE = new WalletsWithRate();

    @Override
    public Object apply(Object t1, Object t2, Object t3) {
        Iterable wallets = (List) t1;
        List rate = (List) t2;
        FiatCurrency fiat = (FiatCurrency) t3;
        j.e(wallets, "wallets");
        j.e(rate, "rate");
        j.e(fiat, "fiat");
        ArrayList destination = new ArrayList<>(AppExtensionsKt.sizeOrDefault(wallets, 10));

        for (app.wallet.doge.DogeWallet it
                : (Iterable<app.wallet.doge.DogeWallet>) wallets) {
            // g.k(rate) is evaluated again for each row but reads the same list, so all rows share
            // one rate entry.
            CoinRate usdPrice = (CoinRate) g.k(rate);

            j.e(it, "from");
            j.e(fiat, "fiat");
            String name = it.getName();
            String shortName = it.getShortName();
            String fiatShortName = fiat.getShortName();
            BigDecimal usdRate = fiat.getUsdRate();
            BigDecimal price;
            if (usdPrice == null || (price = usdPrice.getPrice()) == null) {
                price = BigDecimal.ZERO;
            }

            // The fiat price is the fiat's usdRate times the coin price. For example, a usdRate of
            // 0.9 and a price of 0.10 give 0.090. With no rate entry or no price, the result is
            // zero.
            BigDecimal fiatPrice = usdRate.multiply(price);
            j.d(fiatPrice, "fiat.usdRate.multiply(us\u2026price ?: BigDecimal.ZERO)");

            BigDecimal change24h;
            // The 24h change falls back to zero under the same conditions, so a missing rate reads
            // as zero change.
            if (usdPrice == null || (change24h = usdPrice.getChange24h()) == null) {
                change24h = BigDecimal.ZERO;
            }

            j.d(change24h, "usdPrice?.change24h ?: BigDecimal.ZERO");
            int colorIndex = it.getColorIndex();
            int decimals = it.getDecimals();
            int sorting = it.getSorting();
            long lastSyncTime = it.getLastSyncTime();
            BigInteger blockHeight = it.getBlockHeight();
            BigInteger balance = it.getBalance();
            // The stored address type identifier is turned back into the enum with
            // Lookup.fromIdentifier.
            DogeWallet.AddressType addressType = DogeWallet.AddressType.Lookup.fromIdentifier(it.getAddressType());
            boolean hidden = it.isHidden();
            int inIndex = it.getInIndex();
            int outIndex = it.getOutIndex();

            destination.add(new DogeWallet(name, shortName, fiatShortName, fiatPrice, change24h, colorIndex, decimals,
                    sorting, lastSyncTime, blockHeight, balance, addressType, hidden, inIndex, outIndex));
        }

        Object first = g.k(destination);

        return new Optional<>(first);
    }
}
