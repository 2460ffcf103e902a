/*
 * Connects a ShareAddressesPresenter to the presenter field of BtcvAddressesActivity for the
 * presenter library. It lists one binding. That binding creates a new presenter when the library
 * asks for one and writes it into the activity's field on bind.
 */
package app.quavilor.addresses;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.dordeza.android.presentation.screens.settings.addresses.bitcoinVault.BtcvAddressesActivity;

import java.util.ArrayList;
import java.util.List;

public class BtcvAddressesScreen extends PresenterBinder<BtcvAddressesActivity> {
    @Override
    public List<PresenterField<BtcvAddressesActivity>> getPresenterFields() {
        List<PresenterField<BtcvAddressesActivity>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField<BtcvAddressesActivity> {
        public PresenterBinding() {
            // LOCAL scopes the presenter to this activity rather than sharing it globally.
            super("presenter", PresenterType.LOCAL, null, ShareAddressesPresenter.class);
        }

        @Override
        public void bind(BtcvAddressesActivity target, MvpPresenter presenter) {
            target.presenter = (ShareAddressesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BtcvAddressesActivity target) {
            return new ShareAddressesPresenter();
        }
    }
}
