/*
 * Applies key presses from the custom Keyboard to the edit_mnemonic EditText. Each handler reads
 * the selection and edits a copy of the text in a StringBuilder. It then writes the whole text
 * back with setText and places the cursor explicitly afterwards.
 */
package app.mnemonic.enter;

import android.widget.EditText;

import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.mnemonic.enter.EnterMnemonicActivity;
import com.dordeza.android.presentation.views.Keyboard;

/**
 * Cлушатель очередной нажатой клавиши
 * добавляет или удаляет в edit text съответствующий символ.
 */
public final class MnemonicKeyboardListener implements Keyboard.KeyboardListener {

    public final EnterMnemonicActivity activity;

    public MnemonicKeyboardListener(final EnterMnemonicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyPressed(final String c) {
        // A missing view falls back to offset 0. Equal start and end mean a bare cursor; different
        // values mean a selection.
        final int startIndex = ((EditText) activity._$_findCachedViewById(R.id.edit_mnemonic)) != null ? ((EditText) activity._$_findCachedViewById(R.id.edit_mnemonic)).getSelectionStart() : 0;
        final int endIndex = ((EditText) activity._$_findCachedViewById(R.id.edit_mnemonic)) != null ? ((EditText) activity._$_findCachedViewById(R.id.edit_mnemonic)).getSelectionEnd() : 0;

        final StringBuilder builder = new StringBuilder(
                String.valueOf(((EditText) activity._$_findCachedViewById(R.id.edit_mnemonic)) != null ? ((EditText) activity._$_findCachedViewById(R.id.edit_mnemonic)).getText() : null)
        );

        // For "abc" with cursor 1 and key "x", the result is "axbc"; with 1 to 3 selected, it is
        // "ax". Both leave the cursor at 2, just after the inserted text.
        if (startIndex == endIndex) {
            builder.insert(startIndex, c);
        } else {
            builder.replace(startIndex, endIndex, c);
        }

        ((EditText) activity._$_findCachedViewById(R.id.edit_mnemonic)).setText(builder.toString());
        ((EditText) activity._$_findCachedViewById(R.id.edit_mnemonic)).setSelection(startIndex + c.length());
    }

    @Override
    public void onBackspace() {
        final int startIndex = ((EditText) activity._$_findCachedViewById(R.id.edit_mnemonic)) != null ? ((EditText) activity._$_findCachedViewById(R.id.edit_mnemonic)).getSelectionStart() : 0;
        final int endIndex = ((EditText) activity._$_findCachedViewById(R.id.edit_mnemonic)) != null ? ((EditText) activity._$_findCachedViewById(R.id.edit_mnemonic)).getSelectionEnd() : 0;

        final StringBuilder builder = new StringBuilder(
                String.valueOf(((EditText) activity._$_findCachedViewById(R.id.edit_mnemonic)) != null ? ((EditText) activity._$_findCachedViewById(R.id.edit_mnemonic)).getText() : null)
        );

        // A bare cursor deletes the character before it and moves back one: "abcd" with cursor 3
        // becomes "abd" with cursor 2. At offset 0 nothing is removed.
        if (startIndex == endIndex) {
            if (startIndex != 0) {
                builder.deleteCharAt(startIndex - 1);
            }
        }

        // A selection is removed as a whole; "abcd" with 1 to 3 selected becomes "ad".
        if (startIndex != endIndex) {
            builder.delete(startIndex, endIndex);
        }

        ((EditText) activity._$_findCachedViewById(R.id.edit_mnemonic)).setText(builder.toString());

        // после удаления выделенного фрагмента курсор остается в его начале
        if (startIndex == 0 || startIndex != endIndex) {
            ((EditText) activity._$_findCachedViewById(R.id.edit_mnemonic)).setSelection(startIndex);
        } else {
            ((EditText) activity._$_findCachedViewById(R.id.edit_mnemonic)).setSelection(startIndex - 1);
        }
    }
}
