package app.ui.progress;

import android.view.View;

import com.dordeza.android.presentation.views.Keyboard;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * A long press on the keyboard's backspace deletes one character after another until the key is
 * released (BackspaceTouchListener ends it).
 */
public final class KeyPressListener implements View.OnLongClickListener {

    public final Keyboard keyboard;

    public KeyPressListener(Keyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public boolean onLongClick(View view) {
        keyboard.disposable = Observable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    if (keyboard.listener != null) keyboard.listener.onBackspace();
                });
        return true;
    }
}
