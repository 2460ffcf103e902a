/*
 * Gives Moxy a fresh SendViewState each time it asks for the view state.
 */
package app.send.amount4;

public class PresenterFactory extends com.arellomobile.mvp.ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new SendViewState();
    }
}
