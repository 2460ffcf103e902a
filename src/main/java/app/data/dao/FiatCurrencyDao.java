package app.data.dao;

import app.wallet.keys.FiatCurrency;

import java.util.List;

public abstract class FiatCurrencyDao {

  public abstract o0.b.g<List<FiatCurrency>> getAllFiatCurrencies();

  public abstract o0.b.g<List<FiatCurrency>> findByNameOrShortName(String searchValue);

  /**
   * Maps each emitted list to one currency. FiatCurrencySelector supplies a USD default when no
   * currency is flagged selected.
   */
  public final o0.b.g<FiatCurrency> getSelectedFiatCurrency() {
    o0.b.g selectedCurrency = getAllFiatCurrencies().p(FiatCurrencySelector.INSTANCE);
    r0.s.c.j.d(selectedCurrency, "getFiatCurrencies()\n    \u2026t()\n                    }");
    return selectedCurrency;
  }

    public abstract o0.b.b_2 insertAll(List<FiatCurrency> currencies);

  public abstract o0.b.b_2 deleteByEmail(String profileEmail);
}
