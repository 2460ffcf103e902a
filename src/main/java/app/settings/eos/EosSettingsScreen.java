/*
 * Declares how EosSettingsActivity gets its presenter. a() returns one binding, which creates an
 * EosSettingsInjector and assigns a given presenter to the activity's presenter field.
 */
package app.settings.eos;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.settings.eos.EosSettingsActivity;

import java.util.ArrayList;
import java.util.List;

public class EosSettingsScreen extends b.c.a.g<EosSettingsActivity> {
    @Override
    public List<b.c.a.k.a<EosSettingsActivity>> a() {
        List<b.c.a.k.a<EosSettingsActivity>> lst = new ArrayList<b.c.a.k.a<EosSettingsActivity>>(1);
        lst.add(new EosPresenterBinding());
        return lst;
    }

    public class EosPresenterBinding extends b.c.a.k.a {
        public EosPresenterBinding() {
            // Uses the tag "presenter" and PresenterType.LOCAL, so the presenter is tied to this
            // one view instance.
            super(
                    "presenter",
                    PresenterType.LOCAL,
                    null,
                    EosSettingsInjector.class
            );
        }

        /**
         * Throws ClassCastException if the target is not an EosSettingsActivity or the presenter
         * is not an EosSettingsInjector.
         */
        @Override
        public void a(Object target, b.c.a.d presenter) {
            ((EosSettingsActivity) target).presenter = (EosSettingsInjector) presenter;
        }

        @Override
        public b.c.a.d b(Object target) {
            return new EosSettingsInjector();
        }
    }
}
