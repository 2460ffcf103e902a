/*
 * Handles a failed transfer validation from FeePresenter.sendClick by turning each known
 * TransferValidator exception into its own error on the presenter's view.
 */
package app.send.amount8;

import app.transfer.validation.TransferValidator;

public final class FeeErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final FeePresenter this$0;

    public FeeErrorConsumer(FeePresenter presenter, String label) {
        this.this$0 = presenter;
    }

    @Override
    public void accept(Object o) {

        Throwable th = (Throwable) o;

        // Each check maps one validator failure to one message; any other throwable shows nothing
        // on the view and is only printed as a stack trace.
        if (th instanceof TransferValidator.EmptyAddressException) {
            ((SendView) this.this$0.C).showErrorEmptyAddress();
        } else if (th instanceof TransferValidator.InvalidAddressException) {
            ((SendView) this.this$0.C).showErrorInvalidAddress();
        } else if (th instanceof TransferValidator.ZeroAmountException) {
            ((SendView) this.this$0.C).showErrorEmptyValue();
        } else if (th instanceof TransferValidator.InsufficientBalanceException) {
            ((SendView) this.this$0.C).showErrorNotEnoughMoney();
        } else if (th instanceof TransferValidator.PendingTransactionException) {
            ((SendView) this.this$0.C).showErrorWalletSyncInProgress();
        } else {
            th.printStackTrace();
        }
    }
}
