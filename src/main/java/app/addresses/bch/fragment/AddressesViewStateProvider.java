/*
 * Supplies the view state for AddressesView, a new AddressesViewState on each getViewState call.
 */
package app.addresses.bch.fragment;

import com.arellomobile.mvp.ViewStateProvider;

public class AddressesViewStateProvider extends ViewStateProvider {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new AddressesViewState();
    }

}
