/*
 * Picks the single currency to treat as selected from a list of stored currencies, as a mapping
 * step for a stream. It returns the first entry flagged as selected, in list order. When the list
 * is empty or no entry is flagged, it builds a fixed USD currency with a rate of one and the
 * selected flag set.
 */
package app.data.dao;

import app.wallet.keys.FiatCurrency;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class FiatCurrencySelector<T, R> implements o0.b.d0.j {
  public static final FiatCurrencySelector INSTANCE = new FiatCurrencySelector();

  @Override
  public Object apply(Object o) {
    List<FiatCurrency> fiatCurrencies = (List<FiatCurrency>) o;
    FiatCurrency selected;
    r0.s.c.j.e(fiatCurrencies, "currencies");
    if(fiatCurrencies.isEmpty()) {
      BigDecimal one = BigDecimal.ONE;
      r0.s.c.j.d(one, "BigDecimal.ONE");
      selected = new FiatCurrency("USD", "default@wallet.example", "USD", one, true);
    } else {
      ArrayList selectedList = new ArrayList();
        for(FiatCurrency fiatCurrency : fiatCurrencies) {
            if(fiatCurrency.isSelected()) { selectedList.add(fiatCurrency); }
        }

        if(selectedList.isEmpty()) {
        BigDecimal one = BigDecimal.ONE;
        r0.s.c.j.d(one, "BigDecimal.ONE");
        selected = new FiatCurrency("USD", "default@wallet.example", "USD", one, true);
      } else {
        // For the list [EUR unselected, GBP selected, JPY selected], this returns GBP.
        selected = (FiatCurrency) kotlin.collections.CollectionsKt.first(selectedList);
      }
    }
    return selected;
  }

}
