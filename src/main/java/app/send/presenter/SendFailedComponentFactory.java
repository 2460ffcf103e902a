/*
 * Supplies the send-failed view state: every getViewState call returns a new SendFailedPresenter.
 */
package app.send.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class SendFailedComponentFactory extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public b.c.a.l.a<? extends MvpView> getViewState() {
        return new SendFailedPresenter();
    }
}
