/*
 * Converts every stored wallet row into a BchWallet that also carries the fiat short name, a fiat
 * price and a 24-hour change. The price and change come from the CoinRate that g.k picks from the
 * rate list. A missing rate, or a null price or change, falls back to zero. All rows are
 * converted, but only the element g.k picks from the result list is wrapped in the returned
 * Optional.
 */
package app.bch.wallet.repository;

import app.analytics.AppExtensionsKt;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;
import app.bch.storage.entity.BchWalletEntity;
import app.wallet.model2.Optional;
import app.wallet.model3.BchWallet;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function3;

import r0.n.g;
import r0.s.c.j;

public final class WalletFiatMapper<T1, T2, T3, R> implements Function3 {

    public static final WalletFiatMapper INSTANCE = new WalletFiatMapper();

    @Override
    public Object apply(Object o1, Object o2, Object o3) {
        List<BchWalletEntity> wallets = (List) o1;
        List rate = (List) o2;
        FiatCurrency fiat = (FiatCurrency) o3;
        j.e(wallets, "wallets");
        j.e(rate, "rate");
        j.e(fiat, "fiat");

        // The capacity hint comes from sizeOrDefault with 10 as its second argument; it affects
        // only allocation.
        ArrayList result = new ArrayList<>(AppExtensionsKt.sizeOrDefault(wallets, 10));

        for (BchWalletEntity entity : wallets) {
            CoinRate usdPrice = (CoinRate) g.k(rate);
            String name = entity.getName();
            String shortName = entity.getShortName();
            String fiatShortName = fiat.getShortName();
            BigDecimal usdRate = fiat.getUsdRate();
            BigDecimal price;
            // A missing rate entry and a null price are handled the same way: both give zero, so
            // fiatPrice becomes zero instead of throwing.
            if (usdPrice == null || (price = usdPrice.getPrice()) == null) {
                price = BigDecimal.ZERO;
            }
            // The fiat price is the currency's usdRate times the coin price, so usdRate 0.9 and
            // price 300 give 270.0.
            BigDecimal fiatPrice = usdRate.multiply(price);
            BigDecimal change24h;
            if (usdPrice == null || (change24h = usdPrice.getChange24h()) == null) {
                change24h = BigDecimal.ZERO;
            }
            int colorIndex = entity.getColorIndex();
            int decimals = entity.getDecimals();
            int sorting = entity.getSorting();
            long lastSyncTime = entity.getLastSyncTime();
            BigInteger blockHeight = entity.getBlockHeight();
            BigInteger balance = entity.getBalance();
            // The address type is rebuilt from the identifier string, which
            // BchTransactionRepository stores via getIdentifier when it saves.
            BchWallet.AddressType addressType = BchWallet.AddressType.Companion.fromIdentifier(entity.getAddressType());
            boolean hidden = entity.isHidden();
            result.add(new BchWallet(name, shortName, fiatShortName, fiatPrice, change24h, colorIndex, decimals, sorting,
                    lastSyncTime, blockHeight, balance, addressType, hidden));
        }

        // With no wallet rows, the result list is empty, and g.k decides what the Optional holds.
        return new Optional<>(g.k(result));
    }
}
