package app.settings.eos;

import com.arellomobile.mvp.PresenterBinder;

import com.dordeza.android.presentation.screens.settings.eos.EosSettingsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the presenter bindings for EosSettingsActivity; there is exactly one, for its presenter
 * field.
 */
public class EosSettingsScreen extends PresenterBinder<EosSettingsActivity> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<EosSettingsActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<EosSettingsActivity>> lst = new ArrayList<com.arellomobile.mvp.presenter.PresenterField<EosSettingsActivity>>(1);
        lst.add(new EosPresenterBinding());
        return lst;
    }

    public class EosPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
        public EosPresenterBinding() {
            // Binds the field named presenter, with LOCAL scope, to an EosSettingsInjector.
            super(
                    "presenter",
                    com.arellomobile.mvp.presenter.PresenterType.LOCAL,
                    null,
                    EosSettingsInjector.class
            );
        }

        /**
         * Casts both arguments, so a wrong target or presenter type throws ClassCastException.
         */
        @Override
        public void bind(Object target, com.arellomobile.mvp.MvpPresenter presenter) {
            ((EosSettingsActivity) target).presenter = (EosSettingsInjector) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object target) {
            // A fresh EosSettingsInjector on every call; target is ignored.
            return new EosSettingsInjector();
        }
    }
}
