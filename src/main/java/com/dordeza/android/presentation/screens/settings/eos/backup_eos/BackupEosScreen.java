/*
 * Displays an EOS private key for backup and keeps the window from being captured while it is
 * shown. The key text arrives through showPrivateKey. Taps on the key and on the done button are
 * handled by BackupEosClickListener kinds 0 and 1. When done leads on to BackupEosCompleteScreen
 * with request code 23, an OK result from it makes this screen set RESULT_OK and finish too, so
 * the chain closes back to its caller.
 */
package com.dordeza.android.presentation.screens.settings.eos.backup_eos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity;
import app.eos.backup.BackupEosView;
import app.analytics.AppExtensionsKt;

import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.util.HashMap;

import r0.s.c.j;

public final class BackupEosScreen extends BaseActivity implements BackupEosView {
    public HashMap viewCache;

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is RESULT_OK; a cancelled complete screen leaves this one open with the key still
        // shown.
        if (i == 23 && i2 == -1) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override // app.eos.backup.BackupEosView
    public void showPrivateKey(String str) {
        j.e(str, "privateKey");
        TextView textView = (TextView) findViewCached(R.id.text_private_key);
        j.d(textView, "text_private_key");
        // This text is what the kind 0 click copies to the clipboard.
        textView.setText(str);
    }

    @Override // app.base.BaseActivity
    public int getLayoutResource() {
        return R.layout.activity_bckup_eos;
    }

    @Override // app.base.BaseActivity
    public void onSetupContent(Bundle bundle) {
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewCached(R.id.rootView);
        j.d(constraintLayout, "rootView");
        AppExtensionsKt.setImmersiveSystemUi(constraintLayout);
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view. It
        // is added during setup, before showPrivateKey can put a key on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        ((GlobalToolbar) findViewCached(R.id.toolbar)).attach(getLifecycle(), getMvpDelegate());
        GlobalToolbar globalToolbar = (GlobalToolbar) findViewCached(R.id.toolbar);
        String string = getString(R.string.dialog_backup_backup);
        j.d(string, "getString(R.string.dialog_backup_backup)");
        globalToolbar.setTitle(string);
        ((TextView) findViewCached(R.id.text_private_key)).setOnClickListener(new BackupEosClickListener(0, this));
        ((MaterialButton) findViewCached(R.id.button_done)).setOnClickListener(new BackupEosClickListener(1, this));
    }

    /**
     * Same lazy cache as the other screens: a stored null reads back as a miss and triggers a
     * fresh findViewById.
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
