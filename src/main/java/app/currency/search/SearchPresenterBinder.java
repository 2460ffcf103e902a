package app.currency.search;

import app.wallet.model.Currency2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchPresenterBinder extends com.arellomobile.mvp.PresenterBinder<ExchangeWalletsFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<ExchangeWalletsFragment>> getPresenterFields() {
        // Only one binding exists, for the fragment's presenter field.
        ArrayList<com.arellomobile.mvp.presenter.PresenterField<ExchangeWalletsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<ExchangeWalletsFragment> {

        public PresenterBinding() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, CurrencySearchPresenter.class);
        }

        @Override
        public void a(ExchangeWalletsFragment targetObject, com.arellomobile.mvp.MvpPresenter presenter) {
            targetObject.presenter = (CurrencySearchPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter b(ExchangeWalletsFragment targetObject) {
            // requireArguments throws when the fragment has no arguments, and a missing
            // "currencies" list fails at requireNonNull. The "wallet" title is not checked and may
            // be null.
            ArrayList<Currency2> currencies = targetObject.requireArguments().getParcelableArrayList("currencies");
            Objects.requireNonNull(currencies);
            String title = targetObject.requireArguments().getString("wallet");
            return new CurrencySearchPresenter(currencies, title);
        }
    }
}
