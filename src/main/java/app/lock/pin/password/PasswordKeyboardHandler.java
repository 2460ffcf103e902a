/*
 * Applies presses from a custom PasswordKeyboard to the fragment's edit_password field. Each key
 * or backspace reads the field's selection and text, edits a copy in a StringBuilder, writes it
 * back, moves the cursor and calls updateState(false) on the fragment. onDone sends the whole text
 * to the presenter.
 */
package app.lock.pin.password;

import androidx.appcompat.widget.AppCompatEditText;

import app.analytics.AppExtensionsKt;
import app.lock.pin.PinPresenter;

import com.google.android.material.textfield.TextInputEditText;
import com.dordeza.android.R;
import com.dordeza.android.presentation.views.PasswordKeyboard;

import r0.s.c.j;

public final class PasswordKeyboardHandler implements PasswordKeyboard.KeyListener {

    public final PasswordFragment fragment;

    public PasswordKeyboardHandler(PasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onKeyPressed(String str) {
        j.e(str, "char");
        TextInputEditText textInputEditText = (TextInputEditText) this.fragment.findCachedView(R.id.edit_password);
        // With no field, both selection ends fall back to 0, so a key is inserted at the start.
        int selectionStart = textInputEditText != null ? textInputEditText.getSelectionStart() : 0;
        TextInputEditText textInputEditText2 = (TextInputEditText) this.fragment.findCachedView(R.id.edit_password);
        int selectionEnd = textInputEditText2 != null ? textInputEditText2.getSelectionEnd() : 0;
        AppCompatEditText appCompatEditText = (TextInputEditText) this.fragment.findCachedView(R.id.edit_password);
        StringBuilder sb = new StringBuilder(String.valueOf(appCompatEditText != null ? appCompatEditText.getText() : null));
        // A collapsed selection inserts and a range is replaced. Text 1234 with 1..3 selected and
        // key 9 gives 194, and the cursor goes to 1 plus the key length, which is 2.
        if (selectionStart == selectionEnd) {
            sb.insert(selectionStart, str);
        } else {
            sb.replace(selectionStart, selectionEnd, str);
        }
        ((TextInputEditText) this.fragment.findCachedView(R.id.edit_password)).setText(sb.toString());
        ((TextInputEditText) this.fragment.findCachedView(R.id.edit_password)).setSelection(str.length() + selectionStart);
        this.fragment.updateState(false);
    }

    @Override
    public void onBackspace() {
        TextInputEditText textInputEditText = (TextInputEditText) this.fragment.findCachedView(R.id.edit_password);
        int selectionStart = textInputEditText != null ? textInputEditText.getSelectionStart() : 0;
        TextInputEditText textInputEditText2 = (TextInputEditText) this.fragment.findCachedView(R.id.edit_password);
        int selectionEnd = textInputEditText2 != null ? textInputEditText2.getSelectionEnd() : 0;
        AppCompatEditText appCompatEditText = (TextInputEditText) this.fragment.findCachedView(R.id.edit_password);
        StringBuilder sb = new StringBuilder(String.valueOf(appCompatEditText != null ? appCompatEditText.getText() : null));
        // With a plain caret, the character before it is deleted, so 1234 with the caret at 2
        // gives 134; a caret at 0 deletes nothing. A selected range is removed instead, so 1..3
        // gives 14.
        if (selectionStart == selectionEnd && selectionStart != 0) {
            sb.deleteCharAt(selectionStart - 1);
        }
        if (selectionStart != selectionEnd) {
            sb.delete(selectionStart, selectionEnd);
        }
        ((TextInputEditText) this.fragment.findCachedView(R.id.edit_password)).setText(sb.toString());
        // The cursor stays at the start of a removed range or at 0; otherwise it steps back one to
        // follow the deleted character.
        if (selectionStart == 0 || selectionStart != selectionEnd) {
            ((TextInputEditText) this.fragment.findCachedView(R.id.edit_password)).setSelection(selectionStart);
        } else {
            ((TextInputEditText) this.fragment.findCachedView(R.id.edit_password)).setSelection(selectionStart - 1);
        }
        this.fragment.updateState(false);
    }

    @Override
    public void onDone() {
        PinPresenter presenter = this.fragment.getPresenter();
        AppCompatEditText appCompatEditText = (TextInputEditText) this.fragment.findCachedView(R.id.edit_password);
        j.d(appCompatEditText, "edit_password");
        // The text is passed as is; no length or content check happens here.
        presenter.onPasswordEntered(String.valueOf(appCompatEditText.getText()));
    }
}
