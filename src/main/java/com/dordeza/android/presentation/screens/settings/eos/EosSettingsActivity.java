/*
 * Shows the EOS wallet settings screen, whose three tappable rows lead to account management, the
 * private key backup or wallet deletion. onSetupContent wires the rows to EosSettingsClickAction
 * kinds 0, 1 and 2. Kinds 0 and 2 go through the view held by the presenter, and kind 1 first
 * opens LockActivity with request code 6682. onActivityResult finishes the flow: an OK result for
 * 6682 opens the backup key screen, and an OK result for 23 (the logout screen's code) closes this
 * activity. Views are looked up once and then kept in viewCache.
 */
package com.dordeza.android.presentation.screens.settings.eos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.settings.eos.EosSettingsInjector;
import app.settings.eos.EosSettingsView;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.settings.eos.backup_eos.BackupEosScreen;
import com.dordeza.android.presentation.screens.settings.eos.eos_account_setting.EosAccountResourceActivity;
import com.dordeza.android.presentation.screens.settings.eos.logout_eos.LogoutEosScreen;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.util.HashMap;

import r0.s.c.j;

public final class EosSettingsActivity extends BaseActivity implements EosSettingsView {

    /**
     * Read by EosSettingsClickAction and by onActivityResult; both end in throw null when it is
     * still null.
     */
    public EosSettingsInjector presenter;
    /**
     * Raw map from Integer view id to View, created on the first findViewCached call.
     */
    public HashMap viewCache;

    @Override // app.settings.eos.EosSettingsView
    public void showBackupKey() {
        // Started without asking for a result, so the backup screen reports nothing back here.
        startActivity(new Intent(this, BackupEosScreen.class));
    }

    @Override // app.settings.eos.EosSettingsView
    public void showDeleteWallet() {
        // Request code 23 is what onActivityResult checks before closing this screen when logout
        // returns RESULT_OK.
        startActivityForResult(new Intent(this, LogoutEosScreen.class), 23);
    }

    @Override // app.settings.eos.EosSettingsView
    public void showManageAccount() {
        startActivity(new Intent(this, EosAccountResourceActivity.class));
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK, so only a successful return from the lock screen opens the
        // backup key, and a cancelled unlock shows nothing.
        if (i == 6682 && i2 == -1) {
            EosSettingsInjector eosSettingsInjector = this.presenter;
            if (eosSettingsInjector != null) {
                ((EosSettingsView) eosSettingsInjector.C).showBackupKey();
                return;
            }
            j.k("presenter");
            // Reached only when presenter is null; throw null raises a NullPointerException.
            throw null;
        } else if (i == 23 && i2 == -1) {
            // Once the wallet is logged out this settings screen closes; any other result leaves
            // it open.
            finish();
        }
    }

    @Override // app.base.BaseActivity
    public int getLayoutResource() {
        return R.layout.activity_eos_settings;
    }

    @Override // app.base.BaseActivity
    public void onSetupContent(Bundle bundle) {
        LinearLayout linearLayout = (LinearLayout) findViewCached(R.id.layout_eos_settings_root);
        j.d(linearLayout, "layout_eos_settings_root");
        AppExtensionsKt.setImmersiveSystemUi(linearLayout);
        ((GlobalToolbar) findViewCached(R.id.toolbar)).attach(getLifecycle(), getMvpDelegate());
        GlobalToolbar globalToolbar = (GlobalToolbar) findViewCached(R.id.toolbar);
        // The format argument "EOS" fills the placeholder in the wallet title string.
        String string = getString(R.string.wallet_activity_wallet_placeholder, "EOS");
        j.d(string, "getString(R.string.walle…er, EosWallet.SHORT_NAME)");
        globalToolbar.setTitle(string);
        TextView textView = (TextView) findViewCached(R.id.text_manage_account);
        j.d(textView, "text_manage_account");
        // The int picks the branch of EosSettingsClickAction.invoke that runs: 0 manage account, 1
        // backup key, 2 delete wallet.
        AppExtensionsKt.setSafeOnClickListener(textView, new EosSettingsClickAction(0, this));
        TextView textView2 = (TextView) findViewCached(R.id.text_backup_key);
        j.d(textView2, "text_backup_key");
        AppExtensionsKt.setSafeOnClickListener(textView2, new EosSettingsClickAction(1, this));
        TextView textView3 = (TextView) findViewCached(R.id.text_delete_eos_wallet);
        j.d(textView3, "text_delete_eos_wallet");
        AppExtensionsKt.setSafeOnClickListener(textView3, new EosSettingsClickAction(2, this));
    }

    /**
     * For example, the first call with R.id.toolbar misses, calls findViewById and stores the
     * view, and later calls return the stored one. A null result is stored too but reads back as a
     * miss, so that lookup repeats on every call.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
