/*
 * Binds ExchangeDetailsPresenter to ExchangeDetailsFragment. a() returns a list with one binder,
 * which creates the presenter from the fragment's exchange argument and stores it in the
 * fragment's presenter field.
 */
package app.exchange.details.presenter;

import app.exchange2.ExchangeTransaction;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public class ExchangeDetailsPresenterLoader extends b.c.a.g<ExchangeDetailsFragment> {

    public class ExchangeDetailsPresenterBinder extends b.c.a.k.a {
        public ExchangeDetailsPresenterBinder() {
            super("presenter", PresenterType.LOCAL, null, ExchangeDetailsPresenter.class);
        }

        @Override
        public b.c.a.d b(Object obj) {
            // requireArguments throws if the fragment has no arguments; the exchange must be
            // stored as a Parcelable under the key exchange.
            ExchangeTransaction exchangeTransaction = (ExchangeTransaction) ((ExchangeDetailsFragment) obj).requireArguments().getParcelable("exchange");
            j.c(exchangeTransaction);
            return new ExchangeDetailsPresenter(exchangeTransaction);
        }

        @Override
        public void a(Object obj, b.c.a.d mvpPresenter) {
            ((ExchangeDetailsFragment) obj).presenter = (ExchangeDetailsPresenter) mvpPresenter;
        }
    }

    @Override
    public List<b.c.a.k.a<ExchangeDetailsFragment>> a() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new ExchangeDetailsPresenterBinder());
        return arrayList;
    }
}
