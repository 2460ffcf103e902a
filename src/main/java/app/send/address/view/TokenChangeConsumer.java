/*
 * Applies each token update from attachView's subscription to the presenter. An empty Optional is
 * skipped. A changed fiat currency relabels the fields and recomputes the fiat amount, then the
 * new token replaces presenter.token and its balance is redrawn.
 */
package app.send.address.view;

import app.send.model.FieldValueInfo;
import app.wallet.model2.Optional;
import app.wallet.model3.ElbeVik;

import java.math.BigDecimal;

import io.reactivex.functions.Consumer;

public final class TokenChangeConsumer<T> implements Consumer<Optional<ElbeVik>> {
    public final AmountPresenter presenter;

    public TokenChangeConsumer(AmountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Optional<ElbeVik> it) {
        ElbeVik token = it.value;
        if (token == null) return;
        // Compares against the old presenter.token before it is replaced below, and recomputes
        // only when r0.s.c.j.a returns false.
        if (!r0.s.c.j.a(presenter.token.fiatName, token.fiatName)) {
            ((AddressView) presenter.C).showCurrencyNames(token.shortName, token.fiatName);
            // Rounded down to 2 places, so 1.5 at a price of 3.333 gives 4.99.
            presenter.mFiatValue = presenter.mCryptoValue.multiply(token.fiatPrice).setScale(2, BigDecimal.ROUND_FLOOR);
            // valueInfo follows the new fiat amount only if fiat was typed last. A typed token
            // amount keeps its valueInfo.
            if (!presenter.valueInfo.isCrypto) {
                presenter.valueInfo = new FieldValueInfo(presenter.mFiatValue, false);
            }
            ((AddressView) presenter.C).showFiatValue(presenter.mFiatValue, false, presenter.valueInfo);
        }
        presenter.token = token;
        ((AddressView) presenter.C).showTotalBalance(token);
    }
}
