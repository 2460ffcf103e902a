package app.settings.notifications;

import app.di2.f;
import app.di2.j;

/**
 * Builds a new NotificationsViewState on every call, so no instance is shared between calls.
 */
public class NotificationsPresenterFactory extends j {

    @Override public b.c.a.l.a<? extends f> a() {
        return new NotificationsViewState();
    }
}
