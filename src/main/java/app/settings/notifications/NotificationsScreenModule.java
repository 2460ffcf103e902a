/*
 * Tells the MVP binder how to create and inject the notifications screen's presenter: a() lists
 * one provider, which builds a NotificationsPresenter and stores it in
 * NotificationsActivity.presenter.
 */
package app.settings.notifications;

import b.c.a.d;
import b.c.a.g;
import b.c.a.k.a;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.settings.notifications.NotificationsActivity;

import java.util.ArrayList;
import java.util.List;

public class NotificationsScreenModule extends g<NotificationsActivity> {

    @Override
    public List<a<NotificationsActivity>> a() {
        List<a<NotificationsActivity>> providers = new ArrayList<>(1);

        providers.add(new PresenterProvider());

        return providers;
    }

    public class PresenterProvider extends a<NotificationsActivity> {

        public PresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, NotificationsPresenter.class);
        }

        @Override
        public void a(NotificationsActivity view, d presenter) {
            // A presenter of any class other than NotificationsPresenter fails this cast with
            // ClassCastException.
            view.presenter = (NotificationsPresenter) presenter;
        }

        @Override
        public d b(NotificationsActivity view) {
            // Builds a new presenter on each call and does not use the view; the presenter's
            // constructor gets all of its dependencies from the app component.
            return new NotificationsPresenter();
        }
    }
}
