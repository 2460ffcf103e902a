/*
 * Returns a new BackupEosRouter as the Moxy view state on every getViewState call.
 */
package app.eos.backup;

public class BackupEosFlow extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new BackupEosRouter();
    }
}
