/*
 * Shows the last step of an EOS backup or wallet removal and reports RESULT_OK to its caller once
 * the user confirms. The is_backup extra, true when absent, picks the toolbar title and is passed
 * to the okay button's listener. In backup mode the button returns at once. Otherwise it runs the
 * presenter's ensureRootWallet use case and handles success with a NavigateToWalletAction built on
 * the presenter. navigateToWalletScreen sets RESULT_OK and finishes; BackupEosScreen checks for
 * that result under request code 23.
 */
package com.dordeza.android.presentation.screens.settings.eos.backup_eos;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.eos.wallet.usecase.EnsureEosRootWalletUseCase;
import app.base.BaseActivity;
import app.eos.backup.BackupEosCompletePresenter;
import app.eos.backup.BackupEosCompleteView;
import app.eos.backup.IoMainTransformer;
import app.eos.backup.NavigateToWalletAction;
import app.eos.backup.StackTraceConsumer;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.R;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.util.HashMap;

import r0.s.c.j;

public final class BackupEosCompleteScreen extends BaseActivity implements BackupEosCompleteView {

    /**
     * Read by the okay button listener; it must be set before a non-backup tap, or the listener
     * throws.
     */
    public BackupEosCompletePresenter backupPresenter;
    public HashMap viewCache;

    /**
     * Holds the mode read at setup in a final field, so one listener instance always takes the
     * same branch.
     */
    public static final class clickListenerInjector implements View.OnClickListener {

        public final BackupEosCompleteScreen screen;
        public final boolean isBackup;

        public clickListenerInjector(BackupEosCompleteScreen backupEosCompleteScreen, boolean z) {
            this.screen = backupEosCompleteScreen;
            this.isBackup = z;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // Backup mode runs no use case and exits straight away.
            if (isBackup) {
                this.screen.navigateToWalletScreen();
                return;
            }
            BackupEosCompletePresenter backupEosCompletePresenter = this.screen.backupPresenter;
            if (backupEosCompletePresenter != null) {
                EnsureEosRootWalletUseCase ensureEosRootWalletUseCase = backupEosCompletePresenter.backupUseCase;
                if (ensureEosRootWalletUseCase != null) {
                    // With RxJava's two-argument subscribe the first handler runs on success and
                    // the second receives any error, so a failure goes to StackTraceConsumer and
                    // NavigateToWalletAction is not run.
                    io.reactivex.disposables.Disposable n = ensureEosRootWalletUseCase.ensureRootWallet().compose(IoMainTransformer.INSTANCE).subscribe(new NavigateToWalletAction(backupEosCompletePresenter), StackTraceConsumer.INSTANCE);
                    j.d(n, "deleteEosRootWalletsUseC…intStackTrace()\n        }");
                    // The returned Disposable is handed to the presenter through addDisposable.
                    backupEosCompletePresenter.addDisposable(n);
                    return;
                }
                j.k("deleteEosRootWalletsUseCase");
                // Reached when the presenter's backupUseCase is null; throw null raises a
                // NullPointerException.
                throw null;
            }
            j.k("presenter");
            throw null;
        }
    }

    @Override // app.eos.backup.BackupEosCompleteView
    public void navigateToWalletScreen() {
        // The result is set before finish so that BackupEosScreen's onActivityResult sees
        // RESULT_OK for code 23 and closes as well.
        setResult(RESULT_OK);
        finish();
    }

    @Override // app.base.BaseActivity
    public int getLayoutResource() {
        return R.layout.activity_backup_eos_complete;
    }

    @Override // app.base.BaseActivity
    public void onSetupContent(Bundle bundle) {
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewCached(R.id.rootView);
        j.d(constraintLayout, "rootView");
        AppExtensionsKt.setImmersiveSystemUi(constraintLayout);
        ((GlobalToolbar) findViewCached(R.id.toolbar)).attach(getLifecycle(), getMvpDelegate());
        boolean booleanExtra = getIntent().getBooleanExtra("is_backup", true);
        GlobalToolbar globalToolbar = (GlobalToolbar) findViewCached(R.id.toolbar);
        // true gives the backup title, false gives the EOS delete title.
        String string = booleanExtra ? getString(R.string.dialog_backup_backup) : getString(R.string.activity_settings_eos_delete);
        j.d(string, "if (isBackup) {\n        …ngs_eos_delete)\n        }");
        globalToolbar.setTitle(string);
        ((Button) findViewCached(R.id.button_okay)).setOnClickListener(new clickListenerInjector(this, booleanExtra));
    }

    /**
     * A stored null reads back as a miss, so a missing id is looked up again on every call.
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
