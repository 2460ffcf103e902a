/*
 * Tells the presenter framework how to build and inject the WalletSearchPresenter for
 * WalletsSearchFragment. a() lists one binding; that binding's b() creates the presenter from the
 * fragment's "wallets" argument list, and its a() stores the result in the fragment's presenter
 * field. The fragment must therefore be created with that argument present.
 */
package app.exchange.wallets;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.presenter.PresenterType;
import r0.s.c.j;

public class WalletsPresenterBinder extends b.c.a.g<WalletsSearchFragment> {

    @Override
    public List<b.c.a.k.a<WalletsSearchFragment>> a() {
        List<b.c.a.k.a<WalletsSearchFragment>> result = new ArrayList<>(1);
        result.add(new WalletsPresenterBinding());
        return result;
    }

    public class WalletsPresenterBinding extends b.c.a.k.a {
        public WalletsPresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, WalletSearchPresenter.class);
        }

        @Override
        public b.c.a.d b(Object objectTarget) {
            // requireArguments throws an IllegalStateException if the fragment was given no
            // arguments bundle at all.
            ArrayList arrayList = ((WalletsSearchFragment) objectTarget).requireArguments().getParcelableArrayList("wallets");
            j.c(arrayList);
            j.d(arrayList, "requireArguments().getPa…eArrayList(ARG_WALLETS)!!");
            return new WalletSearchPresenter(arrayList);
        }

        @Override
        public void a(Object obj, b.c.a.d mvpPresenter) {
            ((WalletsSearchFragment) obj).presenter = (WalletSearchPresenter) mvpPresenter;
        }
    }
}
