package app.filter;

import android.app.Dialog;
import android.view.View;

/** The rename dialog's cancel button: closes it, the name unchanged. */
public final class CancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
