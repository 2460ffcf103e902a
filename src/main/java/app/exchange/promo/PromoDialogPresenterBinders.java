package app.exchange.promo;

import android.os.Parcelable;

import app.exchange2.ExchangePromo;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

/**
 * Supplies a single presenter binding for PromoCodesDialog. The list is sized for that one
 * provider.
 */
public class PromoDialogPresenterBinders extends PresenterBinder<PromoCodesDialog> {

    @Override
    public List<PresenterField<PromoCodesDialog>> getPresenterFields() {
        List<PresenterField<PromoCodesDialog>> list = new ArrayList(1);
        list.add(new PromoPresenterProvider());
        return list;
    }

    public class PromoPresenterProvider extends PresenterField {
        public PromoPresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, PromoCodesPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((PromoCodesDialog) target).presenter = (PromoCodesPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            // The dialog must be opened with an ExchangePromo under the "promo_code" key.
            // requireArguments fails when there are no arguments, and the cast fails on another
            // parcelable type.
            Parcelable parcelable = ((PromoCodesDialog) target).requireArguments().getParcelable("promo_code");
            j.c(parcelable);
            ExchangePromo exchangePromo = (ExchangePromo) parcelable;
            return new PromoCodesPresenter(exchangePromo);
        }
    }
}
