package app.lock.timeout;

/**
 * Supplies a new LockTimeoutViewState on each call.
 */
public class LockTimeoutViewStateFactory extends com.arellomobile.mvp.ViewStateProvider {
    @Override // b.c.a.j
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new LockTimeoutViewState();
    }
}
