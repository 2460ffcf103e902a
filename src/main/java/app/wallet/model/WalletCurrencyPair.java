/*
 * Immutable pairing of a Coin, held in the field named wallet, with a sell fiat currency. Equality
 * and hashing cover both fields.
 */
package app.wallet.model;

import common.util.text.helpers.LayoutInflaterHelper;
import app.wallet.model3.Coin;
import app.wallet.sell2.SellCurrencies;
import r0.s.c.j;

public final class WalletCurrencyPair {
    public final SellCurrencies.FiatCurrency currency;
    public final Coin wallet;

    public WalletCurrencyPair(Coin coin, SellCurrencies.FiatCurrency fiatCurrency) {
        j.e(fiatCurrency, "currency");
        // The coin may be null; hashCode treats a null coin as 0.
        this.wallet = coin;
        this.currency = fiatCurrency;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WalletCurrencyPair) {
                WalletCurrencyPair walletCurrencyPair = (WalletCurrencyPair) obj;
                // Pairs are equal only when both the coin and the currency match.
                if (j.a(this.wallet, walletCurrencyPair.wallet) && j.a(this.currency, walletCurrencyPair.currency)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Coin coin = this.wallet;
        int i = 0;
        // The coin hash times 31 plus the currency hash, with 0 for either one when null.
        int hashCode = (coin != null ? coin.hashCode() : 0) * 31;
        SellCurrencies.FiatCurrency fiatCurrency = this.currency;
        if (fiatCurrency != null) {
            i = fiatCurrency.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // The label reads DefaultData, so logs show that name rather than the class name.
        StringBuilder sb = LayoutInflaterHelper.newBuilder("DefaultData(wallet=");
        sb.append(this.wallet);
        sb.append(", currency=");
        sb.append(this.currency);
        sb.append(")");
        return sb.toString();
    }
}
