/*
 * Lists one presenter binding for DogeAddressesActivity: a local presenter with the tag presenter
 * and the type ShareAddressesPresenter. The binding creates a fresh presenter when asked and
 * writes the presenter it is given into the activity's presenter field.
 */
package app.settings.doge.addresses;

import com.arellomobile.mvp.presenter.PresenterType;
import com.dordeza.android.presentation.screens.settings.addresses.doge.DogeAddressesActivity;

import java.util.ArrayList;
import java.util.List;

public class DogeAddressesPresenters extends b.c.a.g<DogeAddressesActivity> {

    @Override
    public List<b.c.a.k.a<DogeAddressesActivity>> a() {
        // The list is sized for its single binding.
        ArrayList<b.c.a.k.a<DogeAddressesActivity>> arrayList = new ArrayList<>(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }

    public class PresenterBinding extends b.c.a.k.a {
        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, ShareAddressesPresenter.class);
        }

        @Override
        public void a(Object target, b.c.a.d presenter) {
            ((DogeAddressesActivity) target).presenter = (ShareAddressesPresenter) presenter;
        }

        @Override
        public b.c.a.d b(Object target) {
            DogeAddressesActivity activity = (DogeAddressesActivity) target;
            return new ShareAddressesPresenter();
        }
    }
}
