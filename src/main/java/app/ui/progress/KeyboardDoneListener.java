package app.ui.progress;

import android.view.View;

import com.dordeza.android.presentation.views.PasswordKeyboard;

/** The keyboard's Done key: hands the entry to the keyboard's listener. */
public final class KeyboardDoneListener implements View.OnClickListener {
    public final PasswordKeyboard keyboard;

    public KeyboardDoneListener(PasswordKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View view) {
        if (keyboard.listener != null) keyboard.listener.onDone();
    }
}
