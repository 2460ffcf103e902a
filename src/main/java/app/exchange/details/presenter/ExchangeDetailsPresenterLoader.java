package app.exchange.details.presenter;

import app.exchange2.ExchangeTransaction;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

public class ExchangeDetailsPresenterLoader extends PresenterBinder<ExchangeDetailsFragment> {

    public class ExchangeDetailsPresenterBinder extends PresenterField {
        public ExchangeDetailsPresenterBinder() {
            // The presenter is created per fragment and stored in the field named "presenter".
            super("presenter", PresenterType.LOCAL, null, ExchangeDetailsPresenter.class);
        }

        @Override
        public MvpPresenter providePresenter(Object obj) {
            // The fragment needs arguments holding an "exchange" parcelable. requireArguments
            // throws if no bundle was set, and getParcelable returns null if the key is absent.
            ExchangeTransaction exchangeTransaction = (ExchangeTransaction) ((ExchangeDetailsFragment) obj).requireArguments().getParcelable("exchange");
            j.c(exchangeTransaction);
            return new ExchangeDetailsPresenter(exchangeTransaction);
        }

        @Override
        public void bind(Object obj, MvpPresenter mvpPresenter) {
            ((ExchangeDetailsFragment) obj).presenter = (ExchangeDetailsPresenter) mvpPresenter;
        }
    }

    @Override
    public List<PresenterField<ExchangeDetailsFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new ExchangeDetailsPresenterBinder());
        return arrayList;
    }
}
