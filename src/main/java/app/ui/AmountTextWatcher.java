/*
 * Base watcher for amount fields: text beginning with "00" is rewritten so that the first two
 * characters become "0.0" and the cursor moves to the end, while any other text is handed to
 * onValueChanged.
 */
package app.ui;

import android.text.Editable;
import android.widget.EditText;

import kotlin.text.StringsKt;

import r0.s.c.j;

public abstract class AmountTextWatcher extends SimpleTextWatcher {

    public abstract EditText getEditText();
    public abstract void onValueChanged(String value);

    @Override
    public void afterTextChanged(Editable editable) {
        j.e(editable, "s");
        // a leading "00" is rewritten to "0.0"
        if ((Object) editable instanceof String ? StringsKt.startsWith((String) (Object) editable, "00", false)
                : StringsKt.regionMatchesImpl(editable, 0, "00", 0, "00".length(), false)) {
            EditText editText = getEditText();
            CharSequence source = editable;
            j.e(source, "$this$replaceRange");
            j.e("0.0", "replacement");
            StringBuilder builder = new StringBuilder();
            builder.append(source, 0, 0);
            j.d(builder, "this.append(value, startIndex, endIndex)");
            builder.append((CharSequence) "0.0");
            // Example: "005" becomes "0.0" followed by "5", giving "0.05".
            builder.append(source, 2, source.length());
            j.d(builder, "this.append(value, startIndex, endIndex)");
            // If this watcher is attached to that EditText, setText calls afterTextChanged again;
            // the new text starts with "0." so that pass reaches onValueChanged instead of
            // looping.
            editText.setText(builder);
            getEditText().setSelection(getEditText().getText().length());
        } else {
            onValueChanged(editable.toString());
        }
    }
}
