/*
 * Handles errors in the Ethereum token sell flow: hides loading, then maps each
 * TokenTransferUseCase failure to a FeeView message, falling back to printing the stack trace.
 */
package app.sell.flow;

import app.wallet.eth.token.TokenTransferUseCase;
import app.wallet.model3.EthToken;

public final class TransactionErrorConsumer<T> implements io.reactivex.functions.Consumer {
    /**
     * The token whose shortName labels the sync-in-progress message.
     */
    public final EthToken $this_run;
    public final SellOrderPresenter this$0;

    public TransactionErrorConsumer(SellOrderPresenter sellOrderPresenter, EthToken ethToken) {
        this.this$0 = sellOrderPresenter;
        this.$this_run = ethToken;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object th) {
        Throwable th2 = (Throwable) th;
        ((app.sell.flow.FeeView) this.this$0.C).hideLoading();
        // Branches are tried in order. A zero fee shows a coded error, an insufficient fee shows
        // not enough money for the fee. Both a syncing source and a destination token failure show
        // the sync-in-progress message labelled with the token's short name.
        if (th2 instanceof TokenTransferUseCase.ZeroAmountException) {
            ((app.sell.flow.FeeView) this.this$0.C).showError("1002");
        } else if (th2 instanceof TokenTransferUseCase.ZeroFeeException) {
            ((app.sell.flow.FeeView) this.this$0.C).showError("1001");
        } else if (th2 instanceof TokenTransferUseCase.InsufficientBalanceException) {
            ((app.sell.flow.FeeView) this.this$0.C).showErrorNotEnoughMoney();
        } else if (th2 instanceof TokenTransferUseCase.InsufficientFeeException) {
            ((app.sell.flow.FeeView) this.this$0.C).showErrorNotEnoughMoneyForFee();
        } else if (th2 instanceof TokenTransferUseCase.SourceSyncingException) {
            ((app.sell.flow.FeeView) this.this$0.C).showErrorSyncInProgress(this.$this_run.shortName);
        } else if (th2 instanceof TokenTransferUseCase.DestinationTokenException) {
            ((app.sell.flow.FeeView) this.this$0.C).showErrorSyncInProgress(this.$this_run.shortName);
        } else {
            th2.printStackTrace();
        }
    }
}
