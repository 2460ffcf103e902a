/*
 * Supplies a new LockTimeoutViewState each time a view state is requested.
 */
package app.lock.timeout;

public class LockTimeoutViewStateFactory extends com.arellomobile.mvp.ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new LockTimeoutViewState();
    }
}
