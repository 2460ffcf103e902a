/*
 * Builds a wallet and fiat currency pair from an optional wallet and the fiat currencies the sell
 * service offers. The wallet is taken as is and may be null. The currency search makes up to four
 * passes over the offered list and stops at the first hit.
 */
package app.wallet.sell;

import app.wallet.model.WalletCurrencyPair;
import app.wallet.model2.Optional;
import app.wallet.model3.Coin;
import app.wallet.sell2.SellCurrencies;

import java.util.Currency;
import java.util.List;
import java.util.Locale;
import kotlin.text.StringsKt;

public final class WalletFiatCurrencyMapper<T, R> implements o0.b.d0.j<Optional<? extends Coin>, WalletCurrencyPair> {
    /**
     * Not read by apply.
     */
    public final SellPresenter presenter;
    public final SellCurrencies fiatOptions;

    public WalletFiatCurrencyMapper(SellPresenter presenter, SellCurrencies fiatOptions) {
        this.presenter = presenter;
        this.fiatOptions = fiatOptions;
    }

    @Override
    public WalletCurrencyPair apply(Optional<? extends Coin> optional) {
        r0.s.c.j.e(optional, "wallet");
        Coin wallet = optional.value;
        List<SellCurrencies.FiatCurrency> currencies = fiatOptions.fiatCurrencies;
        // Currency.getInstance throws IllegalArgumentException when the default locale's country
        // is not a supported ISO 3166 code.
        Currency instance = Currency.getInstance(Locale.getDefault());
        r0.s.c.j.d(instance, "Currency.getInstance(Locale.getDefault())");
        String currencyCode = instance.getCurrencyCode();
        // Prefer the locale's currency, then USD, then EUR, then the first one offered.
        SellCurrencies.FiatCurrency currency = null;
        if (currencyCode != null) {
            for (SellCurrencies.FiatCurrency candidate : currencies) {
                // Matching ignores case. With a EUR locale and offers usd and eur, this pass picks
                // eur. With a JPY locale and the same offers, it finds nothing and the next pass
                // picks usd.
                if (StringsKt.equals(candidate.shortName, currencyCode, true)) {
                    currency = candidate;
                    break;
                }
            }
        }
        if (currency == null) {
            for (SellCurrencies.FiatCurrency candidate : currencies) {
                if (StringsKt.equals(candidate.shortName, "USD", true)) {
                    currency = candidate;
                    break;
                }
            }
        }
        if (currency == null) {
            for (SellCurrencies.FiatCurrency candidate : currencies) {
                if (StringsKt.equals(candidate.shortName, "EUR", true)) {
                    currency = candidate;
                    break;
                }
            }
        }
        if (currency == null) {
            // If the locale code, USD and EUR are all absent, the first offered currency is used;
            // an empty list makes get(0) throw IndexOutOfBoundsException.
            currency = currencies.get(0);
        }
        return new WalletCurrencyPair(wallet, currency);
    }
}
