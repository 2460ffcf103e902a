/*
 * Action that, when run, calls SellOrderPresenter.loadSellOrderInfo with the presenter captured at
 * construction and holds no other state.
 */
package app.sell.flow;

public final class ActionRunnable implements io.reactivex.functions.Action {
    public final SellOrderPresenter this$0;

    public ActionRunnable(SellOrderPresenter sellOrderPresenter) {
        this.this$0 = sellOrderPresenter;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        SellOrderPresenter.loadSellOrderInfo(this.this$0);
    }
}
