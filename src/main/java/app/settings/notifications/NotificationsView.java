/*
 * Declares the calls the screen takes: three toggle states to set and one prompt to enable
 * notifications.
 */
package app.settings.notifications;

import app.base.mvp.BaseView;

public interface NotificationsView extends BaseView {

    void setExchangeNotificationsEnabled(boolean enabled);

    void setTransactionsNotificationsEnabled(boolean enabled);

    void showMessageEnableNotifications();

    void setBuyNotificationsEnabled(boolean enabled);
}
