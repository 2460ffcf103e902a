/*
 * Serves as the click listener for both SendEmailDialog buttons, with actionId choosing the
 * action. With 0 it builds a mailto SENDTO intent with a fixed subject and a body listing the app
 * version, OS release and device model, then opens it through a chooser. With 1 it dismisses the
 * dialog. The target must be a SendEmailDialog.
 */
package app.feedback.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dordeza.android.R;

public final class SendEmailClickListener implements View.OnClickListener {

    public final int actionId;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:

                // The recipient address comes from the email_support string resource.
                Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", ((SendEmailDialog) target).getResources().getString(R.string.email_support), null));
                intent.putExtra("android.intent.extra.SUBJECT", "Example App Support - Android");
                intent.putExtra("android.intent.extra.TEXT", "Example App Version: 4.1.6\nPlatform: Android - " + Build.VERSION.RELEASE + "\nDevice: " + Build.MODEL + "\n\nPlease describe your problem and error messages:");

                Fragment fragment = (SendEmailDialog) target;
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.send_email)));
                return;
            case 1:

                ((SendEmailDialog) target).dismiss();
                return;
        }
        // Any actionId other than 0 or 1 ends here and throws NullPointerException.
        throw null;
    }

    public SendEmailClickListener(int n, Object object) {
        this.actionId = n;
        this.target = object;
    }
}
