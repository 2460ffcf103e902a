/*
 * Binds a PromoCodesPresenter into PromoCodesDialog.presenter. a() returns a list with exactly one
 * provider. That provider's b(target) builds the presenter from the dialog's arguments, and its
 * a(target, presenter) stores the presenter in the dialog's field.
 */
package app.exchange.promo;

import android.os.Parcelable;
import com.arellomobile.mvp.presenter.PresenterType;

import app.exchange2.ExchangePromo;

import b.c.a.g;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public class PromoDialogPresenterBinders extends g<PromoCodesDialog> {

    @Override
    public List<b.c.a.k.a<PromoCodesDialog>> a() {
        List<b.c.a.k.a<PromoCodesDialog>> list = new ArrayList(1);
        list.add(new PromoPresenterProvider());
        return list;
    }

    public class PromoPresenterProvider extends b.c.a.k.a {
        public PromoPresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, PromoCodesPresenter.class);
        }

        @Override
        public void a(Object target, b.c.a.d presenter) {
            ((PromoCodesDialog) target).presenter = (PromoCodesPresenter) presenter;
        }

        @Override
        public b.c.a.d b(Object target) {
            // The dialog's arguments must hold a parcelable ExchangePromo under the key
            // "promo_code"; any other type fails the cast below.
            Parcelable parcelable = ((PromoCodesDialog) target).requireArguments().getParcelable("promo_code");
            j.c(parcelable);
            ExchangePromo exchangePromo = (ExchangePromo) parcelable;
            return new PromoCodesPresenter(exchangePromo);
        }
    }
}
