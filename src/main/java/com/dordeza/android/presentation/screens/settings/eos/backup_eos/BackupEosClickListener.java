/*
 * Handles the two taps on BackupEosScreen, chosen by kind: 0 copies the shown private key to the
 * clipboard and confirms with a toast, 1 ends the screen. For kind 1 the is_backup extra decides
 * whether the screen simply closes or hands over to BackupEosCompleteScreen with request code 23.
 * BackupEosScreen turns that screen's OK result into its own.
 */
package com.dordeza.android.presentation.screens.settings.eos.backup_eos;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import app.analytics.AppExtensionsKt;

import com.dordeza.android.R;

import r0.s.c.j;

public final class BackupEosClickListener implements View.OnClickListener {

    public final Object host;
    public final int kind;

    public BackupEosClickListener(int kind, Object obj) {
        this.host = obj;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        int clickKind = kind;

        if (clickKind != 0) {
            if (clickKind != 1) {
                // Any kind other than 0 or 1 throws.
                throw null;
            }
            // A missing extra counts as true, so a screen started without it, as
            // EosSettingsActivity starts it, just closes.
            if (((BackupEosScreen) this.host).getIntent().getBooleanExtra("is_backup", true)) {
                ((BackupEosScreen) this.host).finish();
                return;
            }

            ComponentActivity activity = (BackupEosScreen) this.host;
            Intent intent = new Intent(
                    (BackupEosScreen) this.host,
                    BackupEosCompleteScreen.class
            );

            // The extra is false at this point, so the complete screen receives false and takes
            // its non-backup path.
            intent.putExtra(
                    "is_backup",
                    ((BackupEosScreen) this.host).getIntent().getBooleanExtra("is_backup", true)
            );
            activity.startActivityForResult(intent, 23);

        } else {
            BackupEosScreen screen = (BackupEosScreen) this.host;
            TextView textView = (TextView) screen.findViewCached(R.id.text_private_key);
            j.d(textView, "text_private_key");
            // Copies whatever the text view holds at tap time, which is the text set by
            // showPrivateKey.
            AppExtensionsKt.copyToClipboard(screen, textView.getText().toString());
            Toast.makeText(
                    (BackupEosScreen) this.host,
                    R.string.activity_backup_eos_copy_key_message,
                    Toast.LENGTH_SHORT
            ).show();
        }
    }
}
