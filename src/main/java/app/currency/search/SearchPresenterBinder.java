/*
 * Tells the MVP library how to fill ExchangeWalletsFragment's presenter field. A single binding,
 * named "presenter" and of type LOCAL, creates a CurrencySearchPresenter and assigns it to the
 * fragment.
 */
package app.currency.search;

import app.wallet.model.Currency2;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchPresenterBinder extends b.c.a.g<ExchangeWalletsFragment> {

    @Override
    public List<b.c.a.k.a<ExchangeWalletsFragment>> a() {
        ArrayList<b.c.a.k.a<ExchangeWalletsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends b.c.a.k.a<ExchangeWalletsFragment> {

        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, CurrencySearchPresenter.class);
        }

        @Override
        public void a(ExchangeWalletsFragment targetObject, b.c.a.d presenter) {
            targetObject.presenter = (CurrencySearchPresenter) presenter;
        }

        @Override
        public b.c.a.d b(ExchangeWalletsFragment targetObject) {
            // Built from the fragment's arguments; requireArguments throws when there are none,
            // and requireNonNull throws when the "currencies" parcelable list is absent. The
            // "wallet" string is read without such a check.
            ArrayList<Currency2> currencies = targetObject.requireArguments().getParcelableArrayList("currencies");
            Objects.requireNonNull(currencies);
            String title = targetObject.requireArguments().getString("wallet");
            return new CurrencySearchPresenter(currencies, title);
        }
    }
}
