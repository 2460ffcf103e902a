/*
 * Turns stored wallet rows into display TonWallet objects priced in the selected fiat currency and
 * acts as the combiner of TonWalletRepository.getWallets. Each row is copied field by field and
 * gets a fiat price and a 24h change from the rate item that r0.n.g.k picks. The caller receives
 * only the wallet that r0.n.g.k picks from the converted list, wrapped in an Optional.
 */
package app.ton.briverix.repository;

import app.analytics.AppExtensionsKt;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;
import app.wallet.model2.Optional;
import app.wallet.model3.TonWallet;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public final class WalletsWithRateCombiner<T1, T2, T3, R> implements io.reactivex.functions.Function3 {
    public static final WalletsWithRateCombiner INSTANCE = new WalletsWithRateCombiner<>();

    @Override
    public Object apply(Object t1, Object t2, Object t3) {
        Iterable wallets = (List) t1;
        List rate = (List) t2;
        FiatCurrency fiat = (FiatCurrency) t3;
        j.e(wallets, "wallets");
        j.e(rate, "rate");
        j.e(fiat, "fiat");
        int capacity = AppExtensionsKt.sizeOrDefault(wallets, 10);
        ArrayList result = new ArrayList<>(capacity);
        // The rate item is picked again for each row from the same list, so every wallet gets the
        // same price and change.
        for (app.ton.briverix.model.TonWallet wallet : (Iterable<app.ton.briverix.model.TonWallet>) wallets) {
            CoinRate usdPrice = (CoinRate) r0.n.g.k(rate);
            j.e(wallet, "from");
            j.e(fiat, "fiat");
            String name = wallet.getName();
            String shortName = wallet.getShortName();
            String fiatShortName = fiat.getShortName();
            boolean isHidden = wallet.isHidden();
            BigDecimal usdRate = fiat.getUsdRate();
            BigDecimal price;
            // Without a rate item or a price, the price is zero, so fiatPrice is zero too.
            if (usdPrice == null || (price = usdPrice.getPrice()) == null) {
                price = BigDecimal.ZERO;
            }
            // fiatPrice is the fiat currency's USD rate times the coin's USD price, and BigDecimal
            // adds the scales, so 0.9 times 2.00 gives 1.800.
            BigDecimal fiatPrice = usdRate.multiply(price);
            j.d(fiatPrice, "fiat.usdRate.multiply(us\u2026price ?: BigDecimal.ZERO)");
            BigDecimal change24h;
            // A missing change figure becomes zero rather than null.
            if (usdPrice == null || (change24h = usdPrice.getChange24h()) == null) {
                change24h = BigDecimal.ZERO;
            }
            j.d(change24h, "usdPrice?.change24h ?: BigDecimal.ZERO");
            int colorIndex = wallet.getColorIndex();
            int decimals = wallet.getDecimals();
            int sorting = wallet.getSorting();
            int itemSorting = wallet.getItemSorting();
            long lastSyncTime = wallet.getLastSyncTime();
            BigInteger blockHeight = wallet.getBlockHeight();
            BigInteger balance = wallet.getBalance();
            String description = wallet.getDescription();
            String address = wallet.getAddress();
            String boc = wallet.getBoc();
            int accType = wallet.getAccType();
            result.add(new TonWallet(name, shortName, fiatShortName, isHidden, fiatPrice, change24h, colorIndex,
                    decimals, sorting, itemSorting, lastSyncTime, blockHeight, balance, address, description, boc,
                    accType));
        }

        // The converted list is built in full before one element is picked from it.
        Object first = r0.n.g.k(result);
        return new Optional<>(first);
    }
}
