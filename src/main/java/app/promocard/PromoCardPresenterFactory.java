package app.promocard;

import app.wallet.model2.PromoCard;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.main.promo.PromoCardActivity;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

/**
 * Supplies the only presenter slot for PromoCardActivity, built by PresenterProvider below.
 */
public class PromoCardPresenterFactory extends PresenterBinder<PromoCardActivity> {

    @Override
    public List<PresenterField<PromoCardActivity>> getPresenterFields() {
        List<PresenterField<PromoCardActivity>> providers = new ArrayList<>(1);
        providers.add(new PresenterProvider());
        return providers;
    }

    public class PresenterProvider extends PresenterField<PromoCardActivity> {

        public PresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, PromoCardPresenter.class);
        }

        @Override
        public void a(PromoCardActivity target, MvpPresenter presenter) {
            // The cast matches b, which only ever builds a PromoCardPresenter.
            target.presenter = (PromoCardPresenter) presenter;
        }

        @Override
        public MvpPresenter b(PromoCardActivity target) {
            //nullable
            PromoCard promoCard = target.getIntent().getParcelableExtra("promo_card");
            j.c(promoCard);
            return new PromoCardPresenter(promoCard);
        }
    }
}
