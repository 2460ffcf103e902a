package app.ui.progress;

import android.view.View;

import com.dordeza.android.presentation.views.PasswordKeyboard;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * Holding a backspace key deletes one character after another until the key is let go: the
 * repetition is the keyboard's disposable, which its touch listener disposes on ACTION_UP or
 * ACTION_CANCEL.
 */
public class BackspaceLongClickListener implements View.OnLongClickListener {
    public final PasswordKeyboard keyboard;

    public BackspaceLongClickListener(PasswordKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public boolean onLongClick(View view) {
        if (keyboard.disposable != null) keyboard.disposable.dispose();
        keyboard.disposable = Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    if (keyboard.listener != null) keyboard.listener.onBackspace();
                });
        return true;
    }
}
