package app.exchange.wallets;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

/**
 * Supplies the single presenter binding for WalletsSearchFragment.
 */
public class WalletsPresenterBinder extends PresenterBinder<WalletsSearchFragment> {

    @Override
    public List<PresenterField<WalletsSearchFragment>> getPresenterFields() {
        List<PresenterField<WalletsSearchFragment>> result = new ArrayList<>(1);
        result.add(new WalletsPresenterBinding());
        return result;
    }

    public class WalletsPresenterBinding extends PresenterField {
        public WalletsPresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, WalletSearchPresenter.class);
        }

        @Override
        public MvpPresenter providePresenter(Object objectTarget) {
            // The fragment must be created with its wallet list under "wallets" in its arguments.
            // requireArguments throws if the fragment has no arguments at all.
            ArrayList arrayList = ((WalletsSearchFragment) objectTarget).requireArguments().getParcelableArrayList("wallets");
            j.c(arrayList);
            j.d(arrayList, "requireArguments().getPa…eArrayList(ARG_WALLETS)!!");
            return new WalletSearchPresenter(arrayList);
        }

        @Override
        public void bind(Object obj, MvpPresenter mvpPresenter) {
            ((WalletsSearchFragment) obj).presenter = (WalletSearchPresenter) mvpPresenter;
        }
    }
}
