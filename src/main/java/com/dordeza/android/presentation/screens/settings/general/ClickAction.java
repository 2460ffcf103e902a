/*
 * Bundles the click handlers of the general settings screen into one no-argument Kotlin function
 * whose behaviour is picked by an integer code fixed at construction. For codes 0 to 5 it asks the
 * activity's presenter to tell its view to open a screen, and it then records an analytics event
 * for every code except 3. Code 6 instead copies the displayed wallet id to the clipboard and
 * confirms with a toast.
 */
package com.dordeza.android.presentation.screens.settings.general;

import android.widget.TextView;

import app.settings.general.GeneralSettingsPresenter;
import app.settings.general.SettingsView;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClickAction extends Lambda<Unit> implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        // The codes follow the order in which the activity registers its listeners: 0 change PIN,
        // 1 backup, 2 currency, 3 addresses, 4 notifications, 5 limits, 6 wallet id.
        switch (this.action) {
            case 0:
                // The activity is held as Object, so each branch casts it back; a
                // ClassCastException follows if anything other than a GeneralSettingsActivity was
                // passed in.
                GeneralSettingsPresenter presenter1 = ((GeneralSettingsActivity) this.activity).getPresenter();
                presenter1.view.showChangePinView();
                AppExtensionsKt.trackEvent(((GeneralSettingsActivity) this.activity).getAnalytics(), "general_change_pin", null);
                break;
            case 1:
                GeneralSettingsPresenter presenter2 = ((GeneralSettingsActivity) this.activity).getPresenter();
                presenter2.view.showBackupWalletView();
                AppExtensionsKt.trackEvent(((GeneralSettingsActivity) this.activity).getAnalytics(), "general_backup_wallet", null);
                break;
            case 2:
                GeneralSettingsPresenter presenter3 = ((GeneralSettingsActivity) this.activity).getPresenter();
                presenter3.view.showWalletCurrencyView();
                AppExtensionsKt.trackEvent(((GeneralSettingsActivity) this.activity).getAnalytics(), "general_wallet_currency", null);
                break;
            case 3:
                ((GeneralSettingsActivity) this.activity).getPresenter().view.showAddressesView();
                break;
            case 4:
                GeneralSettingsPresenter presenter5 = ((GeneralSettingsActivity) this.activity).getPresenter();
                presenter5.view.showNotificationsView();
                AppExtensionsKt.trackEvent(((GeneralSettingsActivity) this.activity).getAnalytics(), "general_notifications", null);
                break;
            case 5:
                GeneralSettingsPresenter presenter6 = ((GeneralSettingsActivity) this.activity).getPresenter();
                presenter6.view.showPinForLimits();
                AppExtensionsKt.trackEvent(((GeneralSettingsActivity) this.activity).getAnalytics(), "general_limits", null);
                break;
            case 6:
                GeneralSettingsActivity settingsActivity = (GeneralSettingsActivity) this.activity;
                TextView walletIdView = (TextView) settingsActivity.findCachedView(R.id.text_wallet_id);
                // Copies whatever text the wallet id view holds at the moment of the click, so the
                // value depends on showWalletId having run first.
                boolean copied = AppExtensionsKt.copyToClipboard(settingsActivity, walletIdView.getText().toString());
                // The toast and the copy event happen only when the clipboard helper reports
                // success; a failed copy gives no feedback.
                if (copied) {
                    ((GeneralSettingsActivity) this.activity).showToastRes(R.string.message_copied);
                    AppExtensionsKt.trackEvent(((GeneralSettingsActivity) this.activity).getAnalytics(), "general_wallet_id_copy", null);
                }
                break;
            default:
                // Any code outside 0 to 6 ends here, and throwing null raises a
                // NullPointerException.
                throw null;
        }

        return Unit.INSTANCE;
    }

    public ClickAction(int action, Object activity) {
        // Arity 0 matches the Function0 interface this lambda implements.
        super(0);
        this.action = action;
        this.activity = activity;
    }

    /**
     * Selects the switch branch and is fixed for the lifetime of each listener instance.
     */
    public final int action;
    public final Object activity;
}
