/*
 * Builds the BtcvWallet model from a stored wallet entity, a fiat currency and an optional USD
 * quote. Entity fields are copied through, and only the fiat price and the 24-hour change are
 * derived.
 */
package app.wallet.btcv.data;

import app.brilenor.storage.entity.BtcvWalletEntity;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;
import app.wallet.model3.BtcvWallet;

import java.math.BigDecimal;
import java.math.BigInteger;

import r0.s.c.j;

public final class TokenMapper {
    public static final BtcvWallet toToken(BtcvWalletEntity from, FiatCurrency fiat, CoinRate usdPrice) {
        j.e(from, "from");
        j.e(fiat, "fiat");
        String name = from.getName();
        String shortName = from.getShortName();
        String shortName2 = fiat.getShortName();
        BtcvWallet.AddressType addressType = BtcvWallet.AddressType.Companion.fromIdentifier(from.getAddressType());
        boolean isHidden = from.isHidden();
        BigDecimal usdRate = fiat.getUsdRate();
        BigDecimal price;
        // Without a quote or its price, the fiat price is zero; otherwise it is usdRate times
        // price, so 2 and 3.5 give 7.0.
        if (usdPrice == null || (price = usdPrice.getPrice()) == null) {
            price = BigDecimal.ZERO;
        }
        BigDecimal fiatPrice = usdRate.multiply(price);
        j.d(fiatPrice, "fiat.usdRate.multiply(us\u2026price ?: BigDecimal.ZERO)");
        BigDecimal change24h;
        // The 24-hour change falls back to zero on its own, so a quote with a price but no change
        // still keeps its price.
        if (usdPrice == null || (change24h = usdPrice.getChange24h()) == null) {
            change24h = BigDecimal.ZERO;
        }
        j.d(change24h, "usdPrice?.change24h ?: BigDecimal.ZERO");
        int colorIndex = from.getColorIndex();
        int decimals = from.getDecimals();
        int sorting = from.getSorting();
        int itemSorting = from.getItemSorting();
        long lastSyncTime = from.getLastSyncTime();
        BigInteger blockHeight = from.getBlockHeight();
        BigInteger balance = from.getBalance();
        int inIndex = from.getInIndex();
        // Arguments are positional, and several neighbours share a type, such as the two short
        // names, so a swap would still compile.
        return new BtcvWallet(name, shortName, shortName2, addressType, isHidden, fiatPrice, change24h, colorIndex, decimals, sorting, itemSorting, lastSyncTime, blockHeight, balance, inIndex, from.getOutIndex(), from.getDescription());
    }
}
