/*
 * Android input filter that accepts an edit only when the resulting text, with commas read as
 * dots, is one of three forms: a decimal number with at most the configured digits after the
 * point, the empty string, or a lone dot.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;


public final class DecimalInputFilter implements InputFilter {

    public final Pattern pattern;

    public DecimalInputFilter(int digitsAfterZero) {
        pattern = Pattern.compile("[0-9]+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?");
    }

    @Override
    public CharSequence filter(CharSequence source, int sourceStart, int end, Spanned dest, int dstart, int dend) {
        String newVal = new StringBuilder()
                .append(dest != null ? dest.subSequence(0, dstart) : null)
                .append(source != null ? source.subSequence(sourceStart, end) : null)
                .append(dest != null ? dest.subSequence(dend, dest.length()) : null)
                .toString();
        String string = newVal;
        Matcher m = pattern.matcher(StringsKt.replace(string, ",", ".", false));
        if (!m.matches()) {
            // A rejection returns "" for typed text, dropping it, or the removed range for a
            // deletion, keeping it. For example, with 2 digits, typing 4 after "1.23" is dropped,
            // and deleting the 1 from "1.2" is undone because ".2" fails.
            return source == null || source.length() == 0 ? (dest != null ? dest.subSequence(dstart, dend) : null) : "";
        }
        return null;
    }
}
