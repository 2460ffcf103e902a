/*
 * Binds LogoutEosPresenter to LogoutEosScreen: a() returns a fresh one-element list holding
 * LogoutPresenterBinding, whose b creates a new presenter and whose a writes it into the screen's
 * presenter field.
 */
package norviza;

import com.arellomobile.mvp.presenter.PresenterType;
import com.dordeza.android.presentation.screens.settings.eos.logout_eos.LogoutEosScreen;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({
        "rawtypes"
})
public class LogoutEosModule extends b.c.a.g<LogoutEosScreen> {

    @Override
    public List<b.c.a.k.a<LogoutEosScreen>> a() {
        List<b.c.a.k.a<LogoutEosScreen>> bindings = new ArrayList<>(1);

        bindings.add(new LogoutPresenterBinding());
        return bindings;
    }

    public class LogoutPresenterBinding extends b.c.a.k.a {
        public LogoutPresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, LogoutEosPresenter.class);
        }

        /**
         * Both casts throw ClassCastException unless target is a LogoutEosScreen and presenter is
         * a LogoutEosPresenter.
         */
        @Override
        public void a(Object target, b.c.a.d presenter) {
            ((LogoutEosScreen) target).presenter = (LogoutEosPresenter) presenter;
        }

        @Override
        public b.c.a.d b(Object target) {
            return new LogoutEosPresenter();
        }


    }
}
