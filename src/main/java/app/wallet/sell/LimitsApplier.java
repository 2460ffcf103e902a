/*
 * Map step in the limits chain: it stores the fetched sell limits on the presenter reached through
 * the loader's request, then re-emits the wallet and currency pair it was built with, unchanged.
 */
package app.wallet.sell;

import app.wallet.model.WalletCurrencyPair;
import app.wallet.sell2.SellLimits;

public final class LimitsApplier<T, R> implements o0.b.d0.j<SellLimits, WalletCurrencyPair> {
    public final SellLimitsLoader owner;
    public final WalletCurrencyPair data;

    public LimitsApplier(SellLimitsLoader owner, WalletCurrencyPair data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public WalletCurrencyPair apply(SellLimits limits) {
        r0.s.c.j.e(limits, "limits");
        owner.owner.presenter.limits = limits;
        return data;
    }
}
