/*
 * Keypad PIN entry shared by the fixed-length lock screens. The digit keys and backspace edit
 * pinDigits, and showDigits redraws one mark per slot after each change. A full PIN is handed off
 * by posting the subclass's submit runnable.
 */
package app.lock.pin;

import android.os.Bundle;
import android.view.View;

import com.dordeza.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * PIN entry of a fixed number of digits on the lock screen: the keypad fills pinDigits and, at the
 * last digit, the runnable that submitRunnable gives hands the PIN to the presenter.
 */
public abstract class PinCodeFragment extends LockEntryFragment {
    public final List<String> pinDigits = new ArrayList<>();

    public abstract int getPinLength();

    public abstract Runnable submitRunnable();

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_pin_code;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int[] keys = {R.id.button_key_0, R.id.button_key_1, R.id.button_key_2, R.id.button_key_3, R.id.button_key_4,
            R.id.button_key_5, R.id.button_key_6, R.id.button_key_7, R.id.button_key_8, R.id.button_key_9};
        // The key's position in the array is the digit it enters.
        for (int i = 0; i < keys.length; i++) {
            String digit = String.valueOf(i);
            view.findViewById(keys[i]).setOnClickListener(v -> onDigit(digit));
        }
        view.findViewById(R.id.button_key_backspace).setOnClickListener(v -> {
            if (!pinDigits.isEmpty()) pinDigits.remove(pinDigits.size() - 1);
            showDigits();
        });
        showDigits();
    }

    public final void onDigit(String digit) {
        // Taps past the full length are ignored, so the list never holds more than getPinLength
        // digits.
        if (pinDigits.size() >= getPinLength()) return;
        pinDigits.add(digit);
        showDigits();
        if (pinDigits.size() == getPinLength()) {
            // Posted rather than run at once, so submission happens after this click returns and
            // the completed row has been set.
            getView().post(submitRunnable());
        }
    }

    public final void showDigits() {
        StringBuilder dots = new StringBuilder();
        // Example: length 6 with 2 digits typed gives two filled marks followed by four empty
        // ones.
        for (int i = 0; i < getPinLength(); i++) dots.append(i < pinDigits.size() ? '\u25CF' : '\u25CB');
        text(R.id.text_pin_dots, dots.toString());
    }

    @Override
    public void clearEntry() {
        pinDigits.clear();
        showDigits();
    }
}
