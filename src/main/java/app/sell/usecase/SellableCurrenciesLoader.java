/*
 * Given sell currencies, fetches the asset list and hands it, together with those currencies, to
 * SellableCurrencyMapper.
 */
package app.sell.usecase;

import app.asset.GetAssetsUseCase;
import app.wallet.sell2.SellCurrencies;
import r0.s.c.j;

public final class SellableCurrenciesLoader<T, R> implements o0.b.d0.j {
    public final SellAssetsUseCase useCase;

    public SellableCurrenciesLoader(SellAssetsUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public Object apply(Object o) {
        SellCurrencies currencies = (SellCurrencies) o;
        j.e(currencies, "currencies");
        SellAssetsUseCase sellAssetsUseCase = useCase;
        Object obj;
        // firstOrError keeps only the first asset list and fails the Single if the stream ends
        // empty.
        obj = GetAssetsUseCase.getAssetsDefault(sellAssetsUseCase.getAssetsUseCase, false, 1).firstOrError().map(new SellableCurrencyMapper<>(this, currencies));
        return obj;
    }
}
