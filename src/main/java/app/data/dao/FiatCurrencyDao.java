/*
 * Declares the operations on stored fiat currencies and adds one derived stream, the selected
 * currency. getSelectedFiatCurrency maps each emission of getAllFiatCurrencies through
 * FiatCurrencySelector, so it emits one currency per list change.
 */
package app.data.dao;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import app.wallet.keys.FiatCurrency;

import java.util.List;

public abstract class FiatCurrencyDao {

  public abstract Flowable<List<FiatCurrency>> getAllFiatCurrencies();

  public abstract Flowable<List<FiatCurrency>> findByNameOrShortName(String searchValue);

  public final Flowable<FiatCurrency> getSelectedFiatCurrency() {
    Flowable selectedCurrency = getAllFiatCurrencies().map(FiatCurrencySelector.INSTANCE);
    r0.s.c.j.d(selectedCurrency, "getFiatCurrencies()\n    \u2026t()\n                    }");
    return selectedCurrency;
  }

    public abstract Completable insertAll(List<FiatCurrency> currencies);

  public abstract Completable deleteByEmail(String profileEmail);
}
