/*
 * Exposes the repository's stream of fiat currency lists unchanged; getCurrencies returns the
 * observeBalances Flowable itself, so emission timing and completion are the repository's.
 */
package app.portfolio.fiat;

import app.price.repository.WalletRepository;
import app.wallet.model2.FiatCurrency;
import java.util.List;
import io.reactivex.Flowable;
import r0.s.c.j;

public final class CurrencyListSource {

    public final WalletRepository priceGateway;

    public CurrencyListSource(WalletRepository priceGateway) {
        j.e(priceGateway, "priceGateway");
        this.priceGateway = priceGateway;
    }

    public final Flowable<List<FiatCurrency>> getCurrencies() {
        return this.priceGateway.observeBalances();
    }
}
