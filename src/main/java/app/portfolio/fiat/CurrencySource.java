/*
 * Passes through the repository's selected-currency Flowable, the same stream the converters take
 * only the first item of, without adding any transformation.
 */
package app.portfolio.fiat;

import app.price.repository.WalletRepository;
import app.wallet.model2.FiatCurrency;
import io.reactivex.Flowable;
import r0.s.c.j;

public final class CurrencySource {

    public final WalletRepository priceGateway;

    public CurrencySource(WalletRepository priceGateway) {
        j.e(priceGateway, "priceGateway");
        this.priceGateway = priceGateway;
    }

    public final Flowable<FiatCurrency> getCurrency() {
        return this.priceGateway.observeSelectedBalance();
    }
}
