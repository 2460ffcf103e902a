/*
 * Tells the MVP library how FiatCurrenciesActivity gets its presenter. a() returns a single
 * binding, which can create a FiatCurrencyPresenter and can assign a given presenter to the
 * activity's presenter field.
 */
package app.fiat.currency;

import b.c.a.g;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.settings.currencies.FiatCurrenciesActivity;

import java.util.ArrayList;
import java.util.List;

public class FiatCurrenciesScreen extends g<FiatCurrenciesActivity> {
    @Override
    public List<b.c.a.k.a<FiatCurrenciesActivity>> a() {
        List<b.c.a.k.a<FiatCurrenciesActivity>> lst = new ArrayList<b.c.a.k.a<FiatCurrenciesActivity>>(1);
        lst.add(new FiatCurrenciesPresenterBinding());
        return lst;
    }

    public class FiatCurrenciesPresenterBinding extends b.c.a.k.a {
        public FiatCurrenciesPresenterBinding() {
            // Uses the tag "presenter" and PresenterType.LOCAL, the Moxy type whose presenter
            // belongs to one view instance.
            super(
                    "presenter",
                    PresenterType.LOCAL,
                    null,
                    FiatCurrencyPresenter.class
            );
        }

        /**
         * Both casts throw ClassCastException if the target or presenter has another type.
         */
        @Override
        public void a(Object target, b.c.a.d presenter) {
            ((FiatCurrenciesActivity) target).presenter = (FiatCurrencyPresenter) presenter;
        }

        @Override
        public b.c.a.d b(Object target) {
            return new FiatCurrencyPresenter();
        }
    }
}
