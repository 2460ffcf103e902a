/*
 * Lists the fragment's single presenter binding. a() returns a one-element list holding
 * PresenterBinding. That binding passes "presenter", LOCAL and WalletListPresenter to its base,
 * creates a new WalletListPresenter in b, and stores the given presenter into the fragment's
 * presenter field in a.
 */
package app.filter;

import b.c.a.k.a;
import b.c.a.d;
import b.c.a.g;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;


import java.util.ArrayList;
import java.util.List;

public class WalletsPresenterProvider extends g<AddWalletsFragment> {

    public class PresenterBinding extends a<AddWalletsFragment> {

        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, WalletListPresenter.class);
        }

        @Override
        public void a(AddWalletsFragment AddWalletsFragment, d mvpPresenter) {
            AddWalletsFragment.presenter = (WalletListPresenter) mvpPresenter;
        }

        @Override
        public d b(AddWalletsFragment AddWalletsFragment) {
            // Each call builds a fresh presenter; nothing here caches one.
            return new WalletListPresenter();
        }
    }

    @Override
    public List<a<AddWalletsFragment>> a() {
        List<a<AddWalletsFragment>> result = new ArrayList<>(1);
        result.add(new PresenterBinding());
        return result;
    }
}
