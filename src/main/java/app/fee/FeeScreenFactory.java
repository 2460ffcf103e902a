/*
 * Supplies the screen's view state, creating a new FeeViewState on every request.
 */
package app.fee;

public class FeeScreenFactory extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new FeeViewState();
    }

}
