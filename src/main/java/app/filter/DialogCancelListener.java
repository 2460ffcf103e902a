package app.filter;

import android.content.DialogInterface;
import android.view.View;

import app.analytics.AppExtensionsKt;

import com.dordeza.android.R;

/** The rename dialog's cancel: hides the keyboard of its name field, when it has one. */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final View content;

    public DialogCancelListener(View content) {
        this.content = content;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (content != null) {
            AppExtensionsKt.hideViewKeyboard(content.findViewById(R.id.edit_eth_account));
        }
    }
}
