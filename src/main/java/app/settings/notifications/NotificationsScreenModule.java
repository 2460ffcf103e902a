package app.settings.notifications;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.settings.notifications.NotificationsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the one presenter binding for NotificationsActivity, so the list is sized for a single
 * provider.
 */
public class NotificationsScreenModule extends PresenterBinder<NotificationsActivity> {

    @Override
    public List<PresenterField<NotificationsActivity>> getPresenterFields() {
        List<PresenterField<NotificationsActivity>> providers = new ArrayList<>(1);

        providers.add(new PresenterProvider());

        return providers;
    }

    public class PresenterProvider extends PresenterField<NotificationsActivity> {

        public PresenterProvider() {
            // Registered under the name "presenter", which matches the activity field assigned in
            // a(view, presenter).
            super("presenter", PresenterType.LOCAL, null, NotificationsPresenter.class);
        }

        @Override
        public void a(NotificationsActivity view, MvpPresenter presenter) {
            // This cast holds because b(view) always returns a NotificationsPresenter.
            view.presenter = (NotificationsPresenter) presenter;
        }

        @Override
        public MvpPresenter b(NotificationsActivity view) {
            return new NotificationsPresenter();
        }
    }
}
