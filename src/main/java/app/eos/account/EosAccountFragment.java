/*
 * Returns a new EosAccountViewState on every call to getViewState; no instance is kept.
 */
package app.eos.account;

public class EosAccountFragment extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new EosAccountViewState();
    }
}
