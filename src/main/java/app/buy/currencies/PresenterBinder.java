/*
 * Builds the fragment's ExchangeWalletsPresenter from the fragment's arguments and stores it in
 * the fragment's presenter field; this is the only binding it returns.
 */
package app.buy.currencies;

import androidx.fragment.app.Fragment;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public class PresenterBinder extends b.c.a.g<ExchangeWalletsFragment> {
    @Override
    public List<b.c.a.k.a<ExchangeWalletsFragment>> a() {
        List<b.c.a.k.a<ExchangeWalletsFragment>> res = new ArrayList<>(1);
        res.add(new PresenterBinding());
        return res;
    }

    public class PresenterBinding extends b.c.a.k.a {
        public PresenterBinding() {
            // Ties the binding to the fragment's "presenter" field, with LOCAL type and the
            // ExchangeWalletsPresenter class.
            super("presenter", PresenterType.LOCAL, null, ExchangeWalletsPresenter.class);
        }

        @Override
        public b.c.a.d b(Object o) {
            Fragment target = (ExchangeWalletsFragment) o;
            // The fragment must be created with arguments that hold a "currencies" parcelable list
            // and a "wallet" string; requireArguments throws when no arguments are set.
            ArrayList currencies = target.requireArguments().getParcelableArrayList("currencies");
            j.c(currencies);
            String wallet = target.requireArguments().getString("wallet");
            j.c(wallet);
            return new ExchangeWalletsPresenter(currencies, wallet);
        }

        /**
         * Writes the presenter straight into the fragment's field, which requirePresenter then
         * returns.
         */
        @Override
        public void a(Object o, b.c.a.d presenter) {
            ((ExchangeWalletsFragment) o).presenter = (ExchangeWalletsPresenter) presenter;
        }
    }
}
