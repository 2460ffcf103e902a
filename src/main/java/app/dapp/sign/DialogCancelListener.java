/*
 * Click handler that cancels the given dialog; on Android, cancelling also dismisses it and runs
 * its cancel listener if one is set.
 */
package app.dapp.sign;

import android.app.AlertDialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DialogCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
    }
}
