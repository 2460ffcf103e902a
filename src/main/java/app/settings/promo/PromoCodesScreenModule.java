package app.settings.promo;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.settings.promo.PromoCodesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Same shape as the notifications module: one presenter provider, created fresh and assigned to
 * the activity's presenter field.
 */
public class PromoCodesScreenModule extends PresenterBinder<PromoCodesActivity> {

    @Override
    public List<PresenterField<PromoCodesActivity>> getPresenterFields() {
        List<PresenterField<PromoCodesActivity>> providers = new ArrayList<>(1);

        providers.add(new PresenterProvider());

        return providers;
    }

    public class PresenterProvider extends PresenterField<PromoCodesActivity> {

        public PresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, PromoCodesPresenter.class);
        }

        @Override
        public void a(PromoCodesActivity view, MvpPresenter presenter) {
            // This cast holds because b(view) always returns a PromoCodesPresenter.
            view.presenter = (PromoCodesPresenter) presenter;
        }

        @Override
        public MvpPresenter b(PromoCodesActivity view) {
            return new PromoCodesPresenter();
        }
    }
}
