/*
 * Step in the default-selection chain: for a pair that holds a wallet, it requests the minimal
 * sell amounts for the wallet's short name and the pair's fiat short name, and LimitsApplier
 * stores them on the presenter before the pair is re-emitted. A pair without a wallet is emitted
 * as is, so no request is made.
 */
package app.wallet.sell;

import app.sell.usecase.CancelSellUseCase;
import app.wallet.model.WalletCurrencyPair;
import app.wallet.model3.Coin;

import io.reactivex.Single;

public final class SellLimitsLoader<T, R> implements io.reactivex.functions.Function<WalletCurrencyPair, Single<WalletCurrencyPair>> {
    public final SellPresenter.LimitsRequest owner;

    public SellLimitsLoader(SellPresenter.LimitsRequest owner) {
        this.owner = owner;
    }

    @Override
    public Single<WalletCurrencyPair> apply(WalletCurrencyPair defaultData) {
        r0.s.c.j.e(defaultData, "defaultData");
        Coin wallet = defaultData.wallet;
        if (wallet != null) {
            CancelSellUseCase limitUseCase = owner.presenter.getSellLimitsUseCase;
            if (limitUseCase == null) {
                // A null limits use case makes the method throw here instead of issuing a request.
                r0.s.c.j.k("getSellLimitsUseCase");
                throw null;
            }
            String digitalName = wallet.getShortName();
            String fiatName = defaultData.currency.shortName;
            r0.s.c.j.e(digitalName, "digitalName");
            r0.s.c.j.e(fiatName, "fiatName");
            // The limits are stored in a map step, so the pair reaches the next stage only after
            // they are on the presenter.
            return limitUseCase.sellGateway.getMinimalAmount(digitalName, fiatName)
                    .map(new LimitsApplier<>(this, defaultData));
        } else {
            return new io.reactivex.internal.operators.single.SingleJust<>(defaultData);
        }
    }
}
