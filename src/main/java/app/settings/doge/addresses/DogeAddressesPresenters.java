package app.settings.doge.addresses;

import com.dordeza.android.presentation.screens.settings.addresses.doge.DogeAddressesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the single "presenter" field of DogeAddressesActivity, so the list holds exactly one
 * entry.
 */
public class DogeAddressesPresenters extends com.arellomobile.mvp.PresenterBinder<DogeAddressesActivity> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<DogeAddressesActivity>> getPresenterFields() {
        ArrayList<com.arellomobile.mvp.presenter.PresenterField<DogeAddressesActivity>> arrayList = new ArrayList<>(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }

    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
        public PresenterBinding() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, ShareAddressesPresenter.class);
        }

        @Override
        public void bind(Object target, com.arellomobile.mvp.MvpPresenter presenter) {
            ((DogeAddressesActivity) target).presenter = (ShareAddressesPresenter) presenter;
        }

        /**
         * Builds a fresh ShareAddressesPresenter on every call. The activity argument is cast but
         * takes no part in construction.
         */
        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object target) {
            DogeAddressesActivity activity = (DogeAddressesActivity) target;
            return new ShareAddressesPresenter();
        }
    }
}
