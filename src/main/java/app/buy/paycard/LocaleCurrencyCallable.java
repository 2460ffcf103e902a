/*
 * Picks one BuyLimits from a list as the default currency, comparing currency codes without regard
 * to case. The list must not be empty when neither the locale's code nor USD is found, because the
 * last fallback is get(0), which then throws IndexOutOfBoundsException.
 */
package app.buy.paycard;

import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import app.buy.model2.BuyLimits;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LocaleCurrencyCallable<V> implements Callable {
  public final List $currencies;

  public LocaleCurrencyCallable(List currencies) {
    this.$currencies = currencies;
  }

  // Prefers the currency of the default locale, then USD, then the first entry.
  @Override
  public Object call() {
    Object obj;
    String currencyCode;
    // Currency.getInstance throws IllegalArgumentException for a locale without a supported ISO
    // 3166 country, such as a language-only locale, and can return null. Both cases leave the code
    // null and go straight to the USD search.
    try {
      Currency instance = Currency.getInstance(Locale.getDefault());
      currencyCode = instance != null ? instance.getCurrencyCode() : null;
    } catch (IllegalArgumentException e) {
      currencyCode = null;
    }
    if (currencyCode != null) {
      Iterator it = this.$currencies.iterator();
      while (true) {
        if (!it.hasNext()) {
          obj = null;
          break;
        }
        obj = it.next();
        // Example: a default locale of de_DE gives EUR, so an entry with currency eur is chosen.
        // With no EUR entry, the USD entry is chosen, and with neither, the first entry is
        // returned.
        if (StringsKt.equals(((BuyLimits) obj).currency, currencyCode, true)) {
          break;
        }
      }
      BuyLimits buyLimits = (BuyLimits) obj;
      if (buyLimits == null) {
        Iterator it2 = this.$currencies.iterator();
        while (true) {
          if (!it2.hasNext()) {
            obj = null;
            break;
          }
          obj = it2.next();
          if (StringsKt.equals(((BuyLimits) obj).currency, "USD", true)) {
            break;
          }
        }
        buyLimits = (BuyLimits) obj;
      }
      if (buyLimits != null) {
        return buyLimits;
      }
      return (BuyLimits) this.$currencies.get(0);
    }
    Iterator it3 = this.$currencies.iterator();
    while (true) {
      if (!it3.hasNext()) {
        obj = null;
        break;
      }
      obj = it3.next();
      if (StringsKt.equals(((BuyLimits) obj).currency, "USD", true)) {
        break;
      }
    }
    BuyLimits usdLimits = (BuyLimits) obj;
    if (usdLimits == null) {
      usdLimits = (BuyLimits) this.$currencies.get(0);
    }
    return usdLimits;
  }
}
