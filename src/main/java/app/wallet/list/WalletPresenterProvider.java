/*
 * Provides one presenter binding for WalletsFragment: the binding creates a WalletsPresenter and
 * stores it in the fragment's presenter field.
 */
package app.wallet.list;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class WalletPresenterProvider extends b.c.a.g<WalletsFragment> {

    @Override
    public List<b.c.a.k.a<WalletsFragment>> a() {
        ArrayList bindings = new ArrayList(1);
        bindings.add(new PresenterBinding());

        return bindings;
    }

    public class PresenterBinding extends b.c.a.k.a {

        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, WalletsPresenter.class);
        }

        @Override
        public b.c.a.d b(Object target) {
            WalletsFragment instance = (WalletsFragment) target;
            // The cast target is not used, so each call yields a fresh WalletsPresenter whichever
            // fragment asks.
            return new WalletsPresenter();
        }

        @Override
        public void a(Object target, b.c.a.d presenter) {
            WalletsFragment instance = (WalletsFragment) target;
            // Throws ClassCastException if the presenter passed in is not a WalletsPresenter.
            instance.presenter = (WalletsPresenter) presenter;
        }
    }
}
