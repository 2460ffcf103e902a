/*
 * Success consumer for a created sell payment: it hides loading and offers an instruction whose
 * action opens the payment's redirect data, or reports failure.
 */
package app.wallet.sell;

import app.wallet.sell2.SellPayment;

public final class ReceiveAddressConsumer<T> implements io.reactivex.functions.Consumer<SellPayment> {
    public final SellPresenter presenter;

    public ReceiveAddressConsumer(SellPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(SellPayment payment) {
        AmountView view = presenter.view;
        view.hideLoading();
        String receiveAddress = payment.redirectData;
        // Empty redirect data is treated the same as a failed payment creation.
        if ((receiveAddress.length() > 0)) {
            view.showInstruction(new ShowReceiveAddressAction(this, receiveAddress));
        } else {
            view.showFailedToCreatePayment();
        }
    }
}
