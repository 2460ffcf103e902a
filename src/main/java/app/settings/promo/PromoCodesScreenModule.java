/*
 * Tells the MVP binder how to create and inject the promo code screen's single presenter, in the
 * same shape as the notifications module.
 */
package app.settings.promo;

import b.c.a.d;
import b.c.a.g;
import b.c.a.k.a;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.settings.promo.PromoCodesActivity;

import java.util.ArrayList;
import java.util.List;

public class PromoCodesScreenModule extends g<PromoCodesActivity> {

    @Override
    public List<a<PromoCodesActivity>> a() {
        List<a<PromoCodesActivity>> providers = new ArrayList<>(1);

        providers.add(new PresenterProvider());

        return providers;
    }

    public class PresenterProvider extends a<PromoCodesActivity> {

        public PresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, PromoCodesPresenter.class);
        }

        @Override
        public void a(PromoCodesActivity view, d presenter) {
            // Stores the presenter into PromoCodesActivity.presenter; a presenter of any other
            // class fails the cast.
            view.presenter = (PromoCodesPresenter) presenter;
        }

        @Override
        public d b(PromoCodesActivity view) {
            // Returns a new PromoCodesPresenter on each call, without using the view.
            return new PromoCodesPresenter();
        }
    }
}
