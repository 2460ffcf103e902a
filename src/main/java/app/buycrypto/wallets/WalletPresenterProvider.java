/*
 * Returns a new SearchPresenter as the view state on every call.
 */
package app.buycrypto.wallets;

import com.arellomobile.mvp.ViewStateProvider;

public class WalletPresenterProvider extends ViewStateProvider {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new SearchPresenter();
    }
}
