/*
 * Applies each token update to the presenter. An empty update is ignored. A change of fiat
 * currency redraws the names and recomputes the fiat amount at the new price, and every non-empty
 * update replaces the presenter's token and redraws its balance.
 */
package app.send.amount7;

import app.send.model.FieldValueInfo;
import app.wallet.model2.Optional;
import app.wallet.model3.EthToken;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public final class TokenUpdateConsumer<T> implements io.reactivex.functions.Consumer<Optional<EthToken>> {

    public final ConfirmPresenter presenter;

    public TokenUpdateConsumer(ConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Optional<EthToken> tp) {
        EthToken token = tp.value;
        if(token != null) {
            // Fiat currency changed: recompute the fiat amount
            if (!Intrinsics.areEqual(this.presenter.tokenRequest.fiatName, token.fiatName)) {
                this.presenter.view.showCurrencyNames(token.shortName, token.fiatName);
                // The result is floored to two places: 0.5 tokens at 1234.567 give 617.2835, shown
                // as 617.28.
                this.presenter.fiatValue = this.presenter.cryptoValue.multiply(token.fiatPrice).setScale(2, BigDecimal.ROUND_FLOOR);
                // Only a fiat-driven entry has valueInfo rebuilt, so it holds the recomputed fiat
                // figure.
                if (!this.presenter.valueInfo.isCrypto) {
                    BigDecimal bigDecimal = this.presenter.fiatValue;
                    Intrinsics.checkNotNullExpressionValue(bigDecimal, "mFiatValue");
                    this.presenter.valueInfo = new FieldValueInfo(bigDecimal, false);
                }
                FeeView feeView = this.presenter.view;
                BigDecimal bigDecimal2 = this.presenter.fiatValue;
                Intrinsics.checkNotNullExpressionValue(bigDecimal2, "mFiatValue");
                feeView.showFiatValue(bigDecimal2, false, this.presenter.valueInfo);
            }
            // The currency comparison above must run before this replacement, since it compares
            // against the previous token.
            this.presenter.tokenRequest = token;
            this.presenter.view.showTotalBalance(token);
        }
    }
}
