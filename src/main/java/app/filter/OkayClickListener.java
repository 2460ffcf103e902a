/*
 * On a click, reads the name field from the dialog's content view, hides its keyboard, passes the
 * text to the delegate and then dismisses the dialog.
 */
package app.filter;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.analytics.AppExtensionsKt;

import com.dordeza.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The rename dialog's okay button: hands the typed name to the delegate and closes the dialog. */
public final class OkayClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Function1<? super String, Unit> delegate;
    public final View content;

    public OkayClickListener(Dialog dialog, Function1<? super String, Unit> delegate, View content) {
        this.dialog = dialog;
        this.delegate = delegate;
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        EditText editAccount = content.findViewById(R.id.edit_eth_account);
        AppExtensionsKt.hideViewKeyboard(editAccount);
        delegate.invoke(editAccount.getText().toString());
        // Dismiss comes after the delegate, so the delegate runs while the dialog is still
        // showing; unlike cancel, dismiss does not fire the dialog's cancel listener.
        dialog.dismiss();
    }
}
