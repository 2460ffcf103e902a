package app.ui.progress;

import com.dordeza.android.presentation.views.PasswordKeyboard;

/** The repeating backspace of the keyboard's number page (the letters page has its own key). */
public final class FeeView extends BackspaceLongClickListener {
    public FeeView(PasswordKeyboard keyboard) {
        super(keyboard);
    }
}
