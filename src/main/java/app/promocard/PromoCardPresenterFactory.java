/*
 * Binds a PromoCardPresenter to PromoCardActivity. a() returns a list with a single provider. That
 * provider's b() builds the presenter from the activity's intent, and its a() stores the presenter
 * in the activity's presenter field.
 */
package app.promocard;

import app.wallet.model2.PromoCard;
import b.c.a.d;
import b.c.a.g;
import b.c.a.k.a;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.main.promo.PromoCardActivity;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public class PromoCardPresenterFactory extends g<PromoCardActivity> {

    @Override
    public List<a<PromoCardActivity>> a() {
        List<a<PromoCardActivity>> providers = new ArrayList<>(1);
        providers.add(new PresenterProvider());
        return providers;
    }

    public class PresenterProvider extends a<PromoCardActivity> {

        public PresenterProvider() {
            // Registered under the tag "presenter" as a LOCAL presenter of class
            // PromoCardPresenter.
            super("presenter", PresenterType.LOCAL, null, PromoCardPresenter.class);
        }

        @Override
        public void a(PromoCardActivity target, d presenter) {
            target.presenter = (PromoCardPresenter) presenter;
        }

        @Override
        public d b(PromoCardActivity target) {
            //nullable
            PromoCard promoCard = target.getIntent().getParcelableExtra("promo_card");
            // getParcelableExtra yields null when the "promo_card" extra is missing, so a possibly
            // null card reaches this call before the presenter is constructed.
            j.c(promoCard);
            return new PromoCardPresenter(promoCard);
        }
    }
}
