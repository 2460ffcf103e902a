/*
 * Handles errors in the Bitcoin sell flow: hides loading and turns Bitcoin SendValidator failures
 * into FeeView messages; any other throwable only has its stack trace printed.
 */
package app.sell.flow;

import app.bitcoin.send.SendValidator;
import app.wallet.model3.BtcWallet;

public final class FeeErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final SellOrderPresenter this$0;
    public final BtcWallet $this_run;

    public FeeErrorConsumer(SellOrderPresenter sellOrderPresenter, BtcWallet btcWallet) {
        this.this$0 = sellOrderPresenter;
        this.$this_run = btcWallet;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object th) {
        Throwable th2 = (Throwable) th;
        ((app.sell.flow.FeeView) this.this$0.C).hideLoading();
        // Here a zero-fee failure is reported as not enough money for the fee, and a pending
        // transaction is shown as sync in progress with the wallet's short name.
        if (th2 instanceof SendValidator.ZeroAmountException) {
            ((app.sell.flow.FeeView) this.this$0.C).showError("1002");
        } else if (th2 instanceof SendValidator.InsufficientFundsException) {
            ((app.sell.flow.FeeView) this.this$0.C).showErrorNotEnoughMoney();
        } else if (th2 instanceof SendValidator.ZeroFeeException) {
            ((app.sell.flow.FeeView) this.this$0.C).showErrorNotEnoughMoneyForFee();
        } else if (th2 instanceof SendValidator.PendingTransactionException) {
            ((app.sell.flow.FeeView) this.this$0.C).showErrorSyncInProgress(this.$this_run.getShortName());
        } else {
            th2.printStackTrace();
        }
    }
}
