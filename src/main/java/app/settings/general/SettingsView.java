/*
 * Declares the calls a settings screen accepts: opening sub-screens for PIN, currency,
 * notifications, limits, backup and addresses, setting the two biometric switches, showing wallet
 * id and balance currency text, and toggling a backup notice.
 */
package app.settings.general;

import app.base.mvp.BaseView;
import app.wallet.auth.DailyLimit;
import app.wallet.model2.FiatCurrency;

/**
 * SettingsViewDispatcher implements this interface and forwards each of these calls to the views
 * it holds.
 */
public interface SettingsView extends BaseView {

    void showChangePinView();

    void setFaceIdState(boolean faceIdEnabled);

    void showWalletCurrencyView();

    void showChangePinTitle();

    void hideBiometricOptions();

    void showNotificationsView();

    void showLimitsView(DailyLimit dailyLimits, FiatCurrency currency);

    void setFingerprintState(boolean fingerprintEnabled);

    void showChangePasswordTitle();

    void showWalletId(String walletId);

    void hideBackupNotification();

    void showBackupNotification();

    void showPinForLimits();

    void showBackupWalletView();

    void showBalanceCurrency(String currency);

    void showAddressesView();
}
