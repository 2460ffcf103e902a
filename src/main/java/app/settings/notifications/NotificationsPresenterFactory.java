/*
 * Supplies the view state for the notifications screen; each getViewState call returns a new
 * NotificationsViewState.
 */
package app.settings.notifications;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class NotificationsPresenterFactory extends ViewStateProvider {

    @Override public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new NotificationsViewState();
    }
}
