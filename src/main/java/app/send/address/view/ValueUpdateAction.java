/*
 * Runs when the transfer check completes and opens the confirmation view. It uses the presenter's
 * amount, address field and token as they are at that moment, plus the account captured at click
 * time.
 */
package app.send.address.view;

import io.reactivex.functions.Action;

public final class ValueUpdateAction implements Action {
    public final AmountPresenter presenter;
    public final String address;

    public ValueUpdateAction(AmountPresenter presenter, String address) {
        this.presenter = presenter;
        this.address = address;
    }

    @Override
    public final void run() {
        ((AddressView) presenter.C).showConfirmView(presenter.mCryptoValue,
                presenter.address,
                address,
                presenter.token);
    }
}
