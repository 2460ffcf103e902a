/*
 * Renders the general settings screen and routes its actions: each row gets a ClickAction, the
 * presenter pushes state through the SettingsView callbacks, and the methods here start the child
 * screens. Sensitive actions first open the lock screen for a PIN check, and onActivityResult
 * continues the flow by request code: 1 for plain child screens, 2 for limits, 3 for backup, 4 for
 * PIN change. Views are looked up once and kept in a per-activity cache that every method shares
 * through findCachedView.
 */
package com.dordeza.android.presentation.screens.settings.general;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.portfolio.fiat.CurrencySource;
import sell.limit.GetSendDailyLimitUseCase;
import app.wallet.model2.FiatCurrency;
import app.wallet.auth.DailyLimit;
import app.base.BaseActivity;
import app.lock.mode.WalletState;
import app.mnemonic.model.MnemonicPurpose;
import app.settings.general.BalanceLimitZipper;
import app.settings.general.GeneralSettingsPresenter;
import app.settings.general.SettingsView;
import app.settings.general.ShowLimitCurrencyConsumer;
import app.analytics.AppExtensionsKt;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.lock.LockActivity;
import com.dordeza.android.presentation.screens.mnemonic.writedown.WriteMnemonicActivity;
import com.dordeza.android.presentation.screens.settings.addresses.AddressesActivity;
import com.dordeza.android.presentation.screens.settings.currencies.FiatCurrenciesActivity;
import com.dordeza.android.presentation.screens.settings.notifications.NotificationsActivity;
import com.dordeza.android.presentation.screens.settings.limits.LimitsActivity;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public final class GeneralSettingsActivity extends BaseActivity implements SettingsView {

    /**
     * Maps view ids to views and is created lazily on the first lookup.
     */
    public HashMap viewCache;

    /**
     * Nothing in this class assigns it, yet the listeners and onActivityResult dereference it, so
     * it must be set before they run.
     */
    public GeneralSettingsPresenter presenter;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_general_settings;
    }

    @Override
    public void onSetupContent(Bundle savedInstanceState) {
        AppExtensionsKt.setImmersiveSystemUi((LinearLayout) findCachedView(R.id.layout_general_settings_root));

        ((GlobalToolbar) findCachedView(R.id.toolbar)).attach(getLifecycle(), getMvpDelegate());
        ((GlobalToolbar) findCachedView(R.id.toolbar)).setTitle(getString(R.string.main_settings_general));

        ((SwitchMaterial) findCachedView(R.id.switch_fingerprint)).setOnCheckedChangeListener((view, checked) -> {
            // Toggling the switch writes the new choice straight to the gateway, then logs an on
            // or off event depending on the new state.
            GeneralSettingsPresenter settingsPresenter = getPresenter();
            settingsPresenter.biometricsAvailableUseCase.generalGateway.setBiometricEnabled(checked);
            if (checked) {
                AppExtensionsKt.trackEvent(getAnalytics(), "general_touch_id_on", null);
            } else {
                AppExtensionsKt.trackEvent(getAnalytics(), "general_touch_id_off", null);
            }
        });
        // Each row gets its own ClickAction; these codes must stay in step with the switch in
        // ClickAction.invoke, or a row would run another row's action.
        AppExtensionsKt.setSafeOnClickListener((TextView) findCachedView(R.id.text_change_pin), new ClickAction(0, this));
        AppExtensionsKt.setSafeOnClickListener((TextView) findCachedView(R.id.text_backup_wallet), new ClickAction(1, this));
        AppExtensionsKt.setSafeOnClickListener((LinearLayout) findCachedView(R.id.layout_wallet_currency), new ClickAction(2, this));
        AppExtensionsKt.setSafeOnClickListener((TextView) findCachedView(R.id.text_addresses), new ClickAction(3, this));
        AppExtensionsKt.setSafeOnClickListener((TextView) findCachedView(R.id.text_notifications), new ClickAction(4, this));
        AppExtensionsKt.setSafeOnClickListener((TextView) findCachedView(R.id.text_limits), new ClickAction(5, this));
        AppExtensionsKt.setSafeOnClickListener((TextView) findCachedView(R.id.text_wallet_id), new ClickAction(6, this));
    }

    /**
     * The fingerprint and face-ID variants share one switch and differ only in its label; both
     * reveal the switch and its separator, which hideBiometricOptions hides again.
     */
    @Override
    public void setFingerprintState(boolean enabled) {
        ((SwitchMaterial) findCachedView(R.id.switch_fingerprint)).setText(getString(R.string.activity_settings_fingerprint));
        ((SwitchMaterial) findCachedView(R.id.switch_fingerprint)).setChecked(enabled);
        ((SwitchMaterial) findCachedView(R.id.switch_fingerprint)).setVisibility(View.VISIBLE);
        findCachedView(R.id.separatorView).setVisibility(View.VISIBLE);
    }

    @Override
    public void setFaceIdState(boolean enabled) {
        ((SwitchMaterial) findCachedView(R.id.switch_fingerprint)).setText(getString(R.string.biometrics_face_id));
        ((SwitchMaterial) findCachedView(R.id.switch_fingerprint)).setChecked(enabled);
        ((SwitchMaterial) findCachedView(R.id.switch_fingerprint)).setVisibility(View.VISIBLE);
        findCachedView(R.id.separatorView).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBiometricOptions() {
        ((SwitchMaterial) findCachedView(R.id.switch_fingerprint)).setVisibility(View.GONE);
        findCachedView(R.id.separatorView).setVisibility(View.GONE);
    }

    @Override
    public void showWalletId(String walletId) {
        ((TextView) findCachedView(R.id.text_wallet_id)).setText(walletId);
    }

    /**
     * Returns the field unchanged, so callers get null if the presenter was never set.
     */
    public final GeneralSettingsPresenter getPresenter() {
        GeneralSettingsPresenter mvpPresenter = this.presenter;
        return mvpPresenter;
    }

    @Override
    public void showChangePinTitle() {
        ((TextView) findCachedView(R.id.text_change_pin)).setText(getString(R.string.activity_settings_change_pin));
    }

    @Override
    public void showChangePinView() {
        // Captures the screen before the lock screen opens; request code 4 routes the outcome to
        // onActivityResult, which acts on it whatever the result code.
        cacheScreenshotForLock();
        WalletState.Active mode = WalletState.Active.INSTANCE;
        Intent result = new Intent(this, LockActivity.class);
        result.putExtra("lock_mode", mode);
        startActivityForResult(result, 4);
    }

    @Override
    public void showChangePasswordTitle() {
        ((TextView) findCachedView(R.id.text_change_pin)).setText(getString(R.string.lock_change_password));
    }

    @Override
    public void showWalletCurrencyView() {
        // Request code 1 is shared by the currency, notifications, limits and addresses screens; a
        // RESULT_OK from any of them closes this screen too.
        startActivityForResult(new Intent(this, FiatCurrenciesActivity.class), 1);
    }

    @Override
    public void showBalanceCurrency(String shortName) {
        ((TextView) findCachedView(R.id.text_currency_name)).setText(shortName);
    }

    @Override
    public void showNotificationsView() {
        startActivityForResult(new Intent(this, NotificationsActivity.class), 1);
    }

    @Override
    public void showLimitsView(DailyLimit limit, FiatCurrency currency) {
        // The limit and currency travel as extras under "limit" and "initial_data", and request
        // code 1 means a successful return finishes this screen like the other child screens.
        Intent intent = new Intent(this, LimitsActivity.class);
        intent.putExtra("limit", limit);
        intent.putExtra("initial_data", currency);
        startActivityForResult(intent, 1);
    }

    @Override
    public void showAddressesView() {
        startActivityForResult(new Intent(this, AddressesActivity.class), 1);
    }

    @Override
    public void showPinForLimits() {
        // Limits and backup open the lock screen in the same mode and differ only in request code,
        // 2 versus 3, which onActivityResult uses to pick the next step.
        cacheScreenshotForLock();
        WalletState.Archived.Restorable mode = WalletState.Archived.Restorable.INSTANCE;
        Intent result = new Intent(this, LockActivity.class);
        result.putExtra("lock_mode", mode);
        startActivityForResult(result, 2);
    }

    @Override
    public void showBackupWalletView() {
        cacheScreenshotForLock();
        WalletState.Archived.Restorable mode = WalletState.Archived.Restorable.INSTANCE;
        Intent result = new Intent(this, LockActivity.class);
        result.putExtra("lock_mode", mode);
        startActivityForResult(result, 3);
    }


    @Override
    public void hideBackupNotification() {
        findCachedView(R.id.view_backup_notification).setVisibility(View.GONE);
    }

    @Override
    public void showBackupNotification() {
        findCachedView(R.id.view_backup_notification).setVisibility(View.VISIBLE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A child screen on code 1 that reports success closes this screen in turn and passes
        // RESULT_OK back to its caller.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // Once the PIN is confirmed for backup, the mnemonic screen opens in backup mode,
            // started without awaiting a result.
            Intent result = new Intent(this, WriteMnemonicActivity.class);
            result.putExtra("mode", MnemonicPurpose.BACKUP);
            startActivity(result);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // PIN confirmed: load the daily limit together with the selected fiat currency and open the limits screen
            GeneralSettingsPresenter settingsPresenter = this.presenter;
            // Both streams are cut to their first item with firstOrError, so the zip emits once,
            // or errors if either stream completes without emitting.
            GetSendDailyLimitUseCase limitUseCase = settingsPresenter.sessionUseCase;
            Single dailyLimit = limitUseCase.getSendDailyLimit().firstOrError();
            CurrencySource currencyUseCase = settingsPresenter.getSelectedFiatCurrencyUseCase;
            // The zipper pairs the limit with the currency, and the consumer hands the pair to the
            // presenter on the main thread; the subscription is added to the presenter's
            // disposable container.
            Disposable disposable = Single.zip(dailyLimit, currencyUseCase.getCurrency().firstOrError(), BalanceLimitZipper.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShowLimitCurrencyConsumer<>(settingsPresenter));
            AppExtensionsKt.addTo(disposable, settingsPresenter.disposables);
        } else if (requestCode == 4) {
            // Runs for any result of the change-PIN lock screen, including cancellation, because
            // the result code is not checked on this branch.
            getPresenter().showLockOption();
        }
    }

    // Looks up a view by id and caches it for later calls
    public View findCachedView(int id) {
        // The cache is built on first use, so views are never looked up before the first call.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view;
        // A miss triggers findViewById, and the result is stored even when null, so a missing id
        // is searched again on every call; for example, the first call for R.id.toolbar searches
        // the hierarchy and later calls return the stored view.
        if ((view = (View) viewCache.get(id)) == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
