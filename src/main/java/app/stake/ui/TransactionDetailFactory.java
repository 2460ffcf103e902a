/*
 * Moxy view-state provider that hands out a new TransactionViewDelegate on every getViewState
 * call.
 */
package app.stake.ui;

public class TransactionDetailFactory extends com.arellomobile.mvp.ViewStateProvider {

    public TransactionDetailFactory() {
    }

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new app.transactiondetails.TransactionViewDelegate();
    }
}
