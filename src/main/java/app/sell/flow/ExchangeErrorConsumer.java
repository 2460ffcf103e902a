/*
 * Handles errors in the Ethereum wallet flow. It always hides loading first, then maps each
 * SendValidator failure type to a matching FeeView message and prints the stack trace of any other
 * throwable.
 */
package app.sell.flow;

import app.wallet.eth.SendValidator;
import app.wallet.model3.EthWallet;

public final class ExchangeErrorConsumer<T> implements io.reactivex.functions.Consumer {
    /**
     * The wallet whose shortName labels the sync-in-progress message.
     */
    public final EthWallet $this_run;
    public final SellOrderPresenter this$0;

    public ExchangeErrorConsumer(SellOrderPresenter sellOrderPresenter, EthWallet ethWallet) {
        this.this$0 = sellOrderPresenter;
        this.$this_run = ethWallet;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object th) {
        Throwable th2 = (Throwable) th;
        ((app.sell.flow.FeeView) this.this$0.C).hideLoading();
        // Only the first matching instanceof branch runs, so a throwable fitting two types gets
        // the earlier message.
        if (th2 instanceof SendValidator.ZeroAmountException) {
            ((app.sell.flow.FeeView) this.this$0.C).showError("1002");
        } else if (th2 instanceof SendValidator.InsufficientBalanceException) {
            ((app.sell.flow.FeeView) this.this$0.C).showErrorNotEnoughMoney();
        } else if (th2 instanceof SendValidator.ZeroFeeException) {
            ((app.sell.flow.FeeView) this.this$0.C).showError("1001");
        } else if (th2 instanceof SendValidator.SyncInProgressException) {
            ((app.sell.flow.FeeView) this.this$0.C).showErrorSyncInProgress(this.$this_run.shortName);
        } else {
            th2.printStackTrace();
        }
    }
}
