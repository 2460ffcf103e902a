/*
 * Returns a new BackupEosCompleteRouter as the Moxy view state on every getViewState call.
 */
package app.eos.backup;

public class BackupEosCompleteFlow extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new BackupEosCompleteRouter();
    }
}
