/*
 * Supplies a new UpdateStakeViewImpl each time the MVP library asks for the stake screen's view
 * state.
 */
package app.eos.stake;

public class UpdateStakeFactory extends com.arellomobile.mvp.ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new UpdateStakeViewImpl();
    }
}
