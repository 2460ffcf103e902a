/*
 * Returns a new WalletsViewState on every getViewState call.
 */
package app.exchange.wallets;

import com.arellomobile.mvp.ViewStateProvider;

public class WalletsViewStateFactory extends ViewStateProvider {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new WalletsViewState();
    }
}
