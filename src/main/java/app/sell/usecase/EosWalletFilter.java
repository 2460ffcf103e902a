/*
 * Builds a new SellCurrencies from the currencies captured at construction. The fiat list is
 * reused as is, and the digital list is rebuilt without EOS entries. The input objects are not
 * modified, and kept entries stay in their original order. For example, BTC, EOS, a currency whose
 * asset is of EOS family, and one with no asset come out as BTC and the no-asset one.
 */
package app.sell.usecase;

import java.util.ArrayList;
import java.util.List;

import app.model.tx.option.CoinType;
import app.wallet.model2.Asset;
import app.wallet.sell2.SellCurrencies;
import r0.s.c.j;

public final class EosWalletFilter<T, R> implements o0.b.d0.j {
    public final SellCurrencies currencies;

    public EosWalletFilter(SellCurrencies currencies) {
        this.currencies = currencies;
    }

    @Override
    public Object apply(Object o) {
        j.e((List) o, "eosWallets");
        SellCurrencies sellCurrencies = this.currencies;
        List<SellCurrencies.FiatCurrency> fiatCurrencies = sellCurrencies.fiatCurrencies;
        Iterable<SellCurrencies.DigitalCurrency> digitalCurrencies = sellCurrencies.digitalCurrencies;
        ArrayList<SellCurrencies.DigitalCurrency> filtered = new ArrayList<>();
        // drops EOS and every currency whose asset belongs to the EOS family
        for (SellCurrencies.DigitalCurrency digital : digitalCurrencies) {
            boolean keep;
            if (!j.a(digital.shortName, "EOS")) {
                Asset asset = digital.asset;
                // A currency with no asset has a null family, which never equals CoinType.EOS, so
                // it is kept.
                keep = (asset != null ? asset.family : null) != CoinType.EOS;
            } else {
                keep = false;
            }
            if (keep) {
                filtered.add(digital);
            }
        }
        return new SellCurrencies(fiatCurrencies, filtered);
    }
}
