/*
 * Supplies the EOS settings view state by creating a new EosSettingsPresenter on every
 * getViewState call.
 */
package app.settings.eos;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class EosPresenterFactory extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new EosSettingsPresenter();
    }
}
