/*
 * Gives the framework a new TransactionViewCommands for each view-state request.
 */
package app.stake.ui;

public class StakeViewStateProvider extends com.arellomobile.mvp.ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new TransactionViewCommands();
    }
}
