/*
 * Binds one local presenter to GeneralSettingsActivity: the single binding creates a
 * GeneralSettingsPresenter with no arguments and assigns it to the activity's presenter field.
 */
package app.settings.general;

import com.arellomobile.mvp.presenter.PresenterType;
import com.dordeza.android.presentation.screens.settings.general.GeneralSettingsActivity;

import java.util.ArrayList;
import java.util.List;

public class GeneralSettingsProvider extends b.c.a.g<GeneralSettingsActivity> {

    @Override
    public List<b.c.a.k.a<GeneralSettingsActivity>> a() {
        List<b.c.a.k.a<GeneralSettingsActivity>> bindings = new ArrayList<>(1);
        bindings.add(new GeneralSettingsPresenterBinding());
        return bindings;
    }

    public class GeneralSettingsPresenterBinding extends b.c.a.k.a<GeneralSettingsActivity> {
        public GeneralSettingsPresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, GeneralSettingsPresenter.class);
        }

        @Override
        public void a(GeneralSettingsActivity target, b.c.a.d presenter) {
            target.presenter = (GeneralSettingsPresenter) presenter;
        }

        @Override
        public b.c.a.d b(GeneralSettingsActivity target) {
            // Unlike the stake screen's binding, this one reads nothing from the activity or its
            // intent, and each call returns a new presenter.
            return new GeneralSettingsPresenter();
        }
    }
}
