package app.buy.currencies;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public class PresenterBinder extends com.arellomobile.mvp.PresenterBinder<ExchangeWalletsFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<ExchangeWalletsFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<ExchangeWalletsFragment>> res = new ArrayList<>(1);
        res.add(new PresenterBinding());
        return res;
    }

    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
        public PresenterBinding() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, ExchangeWalletsPresenter.class);
        }

        /**
         * Builds the presenter from the fragment's arguments: a parcelable list under "currencies"
         * and a string under "wallet". requireArguments fails when no arguments bundle was set.
         */
        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object o) {
            Fragment target = (ExchangeWalletsFragment) o;
            ArrayList currencies = target.requireArguments().getParcelableArrayList("currencies");
            j.c(currencies);
            String wallet = target.requireArguments().getString("wallet");
            j.c(wallet);
            return new ExchangeWalletsPresenter(currencies, wallet);
        }

        @Override
        public void bind(Object o, com.arellomobile.mvp.MvpPresenter presenter) {
            ((ExchangeWalletsFragment) o).presenter = (ExchangeWalletsPresenter) presenter;
        }
    }
}
