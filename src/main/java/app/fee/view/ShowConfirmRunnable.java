/*
 * Completion action after a passed send check: opens the confirmation with the presenter's amount,
 * fee and wallet as they stand then, plus the checked address.
 */
package app.fee.view;

import io.reactivex.functions.Action;

public final class ShowConfirmRunnable implements io.reactivex.functions.Action {
    public final SendPresenter presenter;
    public final String address;

    public ShowConfirmRunnable(SendPresenter presenter, String address) {
        this.presenter = presenter;
        this.address = address;
    }

    public final void run() {
        ((FeeView) presenter.C).showConfirmView(presenter.cryptoValue,
                presenter.feeAmount, address, presenter.wallet);
    }
}
