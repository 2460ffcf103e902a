package norviza;

import com.dordeza.android.presentation.screens.settings.eos.logout_eos.LogoutEosScreen;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({
        "rawtypes"
})
public class LogoutEosModule extends com.arellomobile.mvp.PresenterBinder<LogoutEosScreen> {

    // Exactly one binding, for the screen's presenter field.
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<LogoutEosScreen>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<LogoutEosScreen>> bindings = new ArrayList<>(1);

        bindings.add(new LogoutPresenterBinding());
        return bindings;
    }

    public class LogoutPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
        public LogoutPresenterBinding() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, LogoutEosPresenter.class);
        }

        /**
         * The target must be a LogoutEosScreen, else the cast throws ClassCastException.
         */
        @Override
        public void bind(Object target, com.arellomobile.mvp.MvpPresenter presenter) {
            ((LogoutEosScreen) target).presenter = (LogoutEosPresenter) presenter;
        }

        /**
         * Creates a new presenter per call; the target is not used.
         */
        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object target) {
            return new LogoutEosPresenter();
        }


    }
}
