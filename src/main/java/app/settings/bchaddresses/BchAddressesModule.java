/*
 * Tells the MVP library how to create and inject BchAddressesActivity's presenter through one
 * PresenterProvider with tag "presenter" and LOCAL type. Its b method builds a new
 * BchAddressesPresenter, and its a method assigns the presenter it is given to the activity's
 * presenter field.
 */
package app.settings.bchaddresses;

import com.arellomobile.mvp.presenter.PresenterType;
import com.dordeza.android.presentation.screens.settings.addresses.bitcoinCash.BchAddressesActivity;
import java.util.ArrayList;
import java.util.List;

public class BchAddressesModule extends b.c.a.g<BchAddressesActivity> {
    @Override
    public List<b.c.a.k.a<BchAddressesActivity>> a() {
        final List<b.c.a.k.a<BchAddressesActivity>> presenterProviders = new ArrayList<>(1);
        presenterProviders.add(new PresenterProvider());
        return presenterProviders;
    }

    public class PresenterProvider extends b.c.a.k.a<BchAddressesActivity> {

        public PresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, BchAddressesPresenter.class);
        }

        @Override
        public void a(final BchAddressesActivity target, final b.c.a.d presenter) {
            // This writes the activity field directly from another package, so that field has to
            // stay public.
            target.presenter = (BchAddressesPresenter) presenter;
        }

        @Override
        public b.c.a.d b(final BchAddressesActivity target) {
            return new BchAddressesPresenter();
        }
    }
}
