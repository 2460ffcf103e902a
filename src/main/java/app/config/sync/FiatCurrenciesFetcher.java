/*
 * Runs after the fiat rates load and ignores the ActionResult value, which only triggers a read of
 * the fiat currency list.
 */
package app.config.sync;

import app.portfolio.fiat.CurrencyListSource;
import app.wallet.result.ActionResult;

public final class FiatCurrenciesFetcher<T, R> implements io.reactivex.functions.Function {
    public final SyncUseCases useCases;

    public FiatCurrenciesFetcher(SyncUseCases syncUseCases) {
        this.useCases = syncUseCases;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        r0.s.c.j.e((ActionResult) obj, "it");
        CurrencyListSource currencyListSource = this.useCases.getFiatCurrenciesUseCase;
        // firstOrError takes one list and signals an error if the source completes without one;
        // StartupSyncFlow turns that error into completion.
        return currencyListSource.getCurrencies().firstOrError();
    }
}
