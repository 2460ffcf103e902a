package app.settings.bchaddresses;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the presenter providers for BchAddressesActivity. The list always holds exactly one
 * entry.
 */
public class BchAddressesModule extends com.arellomobile.mvp.PresenterBinder<BchAddressesActivity> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<BchAddressesActivity>> getPresenterFields() {
        final List<com.arellomobile.mvp.presenter.PresenterField<BchAddressesActivity>> presenterProviders = new ArrayList<>(1);
        presenterProviders.add(new PresenterProvider());
        return presenterProviders;
    }

    public class PresenterProvider extends com.arellomobile.mvp.presenter.PresenterField<BchAddressesActivity> {

        public PresenterProvider() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, BchAddressesPresenter.class);
        }

        @Override
        public void a(final BchAddressesActivity target, final com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast relies on the factory method below, which always creates a
            // BchAddressesPresenter.
            target.presenter = (BchAddressesPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter b(final BchAddressesActivity target) {
            return new BchAddressesPresenter();
        }
    }
}
