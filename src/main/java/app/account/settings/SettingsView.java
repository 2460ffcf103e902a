/*
 * Lists the calls the settings presenter can make on its screen: it can show or hide the EOS and
 * notification areas and open the about, logout, general-settings and promo views.
 */
package app.account.settings;

import app.base.mvp.BaseView;

public interface SettingsView extends BaseView {
    void showEosWalletSettings();

    void hideEosSettings();

    void showAboutView();

    void showGeneralSettingsNotification();

    void showLogoutView();

    void showGeneralSettingsView();

    void hideGeneralSettingsNotification();

    void showPromoView();

    void showEosSettings();

}
