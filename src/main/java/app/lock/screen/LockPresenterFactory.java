/*
 * Returns a new LockScreenMultiView as the view state on every request.
 */
package app.lock.screen;

public class LockPresenterFactory extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new LockScreenMultiView();
    }
}
