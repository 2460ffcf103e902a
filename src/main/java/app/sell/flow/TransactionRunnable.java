package app.sell.flow;

/**
 * Completion action that reloads the sell order info on the presenter.
 */
public final class TransactionRunnable implements o0.b.d0.a {
    public final SellOrderPresenter this$0;

    public TransactionRunnable(SellOrderPresenter sellOrderPresenter) {
        this.this$0 = sellOrderPresenter;
    }

    @Override // o0.b.d0.a
    public final void run() {
        SellOrderPresenter.loadSellOrderInfo(this.this$0);
    }
}
