/*
 * Completion callback for BTC send validation; its only step runs the presenter's
 * loadSellOrderInfo for the wallet in transactionInfo.
 */
package app.sell.flow;

public final class LoadOrderInfoAction implements io.reactivex.functions.Action {
    public final SellOrderPresenter presenter;

    public LoadOrderInfoAction(SellOrderPresenter sellOrderPresenter) {
        this.presenter = sellOrderPresenter;
    }

    @Override
    public final void run() {
        SellOrderPresenter.loadSellOrderInfo(this.presenter);
    }
}
