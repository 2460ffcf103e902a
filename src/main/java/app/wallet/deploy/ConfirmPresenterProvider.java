/*
 * Returns a new deploy ConfirmPresenter as the ConfirmView view state on each call.
 */
package app.wallet.deploy;

import com.arellomobile.mvp.ViewStateProvider;

public class ConfirmPresenterProvider extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new ConfirmPresenter();
    }
}
