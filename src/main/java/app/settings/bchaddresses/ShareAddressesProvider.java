/*
 * Supplies the view state for ShareAddressesView, a new ShareAddressesViewState on each
 * getViewState call.
 */
package app.settings.bchaddresses;

import com.arellomobile.mvp.ViewStateProvider;

public class ShareAddressesProvider extends ViewStateProvider {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new ShareAddressesViewState();
    }

}
