/*
 * Password variant of the lock entry screen: it gives the LockEntryFragment base its layout and
 * lock type, and once the view exists it hands the password keyboard a PasswordKeyboardHandler
 * built on this fragment, which can then blank the error text or the typed password.
 */
package app.lock.pin.password;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.lock.pin.LockEntryFragment;
import app.wallet.auth.LockType;

import com.dordeza.android.R;
import com.dordeza.android.presentation.views.PasswordKeyboard;

/**
 * Password entry of the lock screen, typed on the app's own keyboard.
 */
public final class PasswordFragment extends LockEntryFragment {

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_password;
    }

    public View findCachedView(int id) {
        View root = getView();
        // Null before the view is created or after it is destroyed, so clearEntry, which casts and
        // uses the result, must run only while the view exists.
        return root == null ? null : root.findViewById(id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((PasswordKeyboard) view.findViewById(R.id.keyboard_password)).setListener(new PasswordKeyboardHandler(this));
    }

    /** Typing clears the error shown for the previous entry. */
    public void updateState(boolean error) {
        // Only a false flag blanks the error text; a true one leaves it as shown.
        if (!error) text(R.id.text_lock_error, "");
    }

    @Override
    public LockType getLockType() {
        return LockType.PASSWORD;
    }

    @Override
    public void clearEntry() {
        ((EditText) findCachedView(R.id.edit_password)).setText("");
    }
}
