/*
 * Error consumer for a sell request that hides the loading indicator and then shows one view
 * message chosen by the exception's validation type.
 */
package app.wallet.sell;

import app.sell.usecase.SellValidationErrors;
import app.wallet.model3.Coin;

public final class PaymentErrorHandler<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final SellPresenter presenter;
    public final Coin wallet;

    public PaymentErrorHandler(SellPresenter presenter, Coin wallet) {
        this.presenter = presenter;
        this.wallet = wallet;
    }

    @Override
    public void accept(Throwable throwable) {
        AmountView view = presenter.view;
        // Loading is hidden before the type checks, so every branch, including the fallback,
        // leaves the screen idle.
        view.hideLoading();
        if (throwable instanceof SellValidationErrors.ZeroAmountException) {
            view.showErrorEnterValueTo();
        } else if (throwable instanceof SellValidationErrors.BelowMinimumException) {
            view.showErrorMinAmount();
        } else if (throwable instanceof SellValidationErrors.AboveMaximumException) {
            view.showErrorMaxAmount();
        } else if (throwable instanceof SellValidationErrors.InsufficientBalanceException) {
            view.showErrorNotEnoughMoney();
        } else if (throwable instanceof SellValidationErrors.ExpiredRateException) {
            // An expired quote also clears the other amount fields and redraws the field named by
            // inputSource, so a new quote can be requested from what the user entered.
            view.showErrorQuoteExpired();
            presenter.clearOtherValues(presenter.inputSource);
            presenter.refreshInputDisplay(presenter.inputSource);
        } else {
            // Any other error only has its stack trace printed; the view shows no message for it.
            throwable.printStackTrace();
        }
    }
}
