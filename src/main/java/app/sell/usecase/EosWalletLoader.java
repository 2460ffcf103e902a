/*
 * Given sell currencies, loads the EOS wallets and then filters EOS out of those currencies with
 * EosWalletFilter.
 */
package app.sell.usecase;

import app.wallet.sell2.SellCurrencies;
import r0.s.c.j;

public final class EosWalletLoader<T, R> implements o0.b.d0.j {
    public final SellAssetsUseCase useCase;

    public EosWalletLoader(SellAssetsUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public Object apply(Object o) {
        SellCurrencies currencies = (SellCurrencies) o;
        j.e(currencies, "currencies");
        SellAssetsUseCase sellAssetsUseCase = useCase;
        Object obj;
        // firstOrError takes only the first wallet emission and fails if the stream completes
        // empty, so the filter runs at most once.
        obj = sellAssetsUseCase.getEosWalletsUseCase.getWallets().firstOrError().map(new EosWalletFilter<>(currencies));
        return obj;
    }
}
