package app.ui.progress;

import android.view.MotionEvent;
import android.view.View;

import app.analytics.AppExtensionsKt;

import com.dordeza.android.presentation.views.Keyboard;

/**
 * Ends the repeated deletion of a long press when the backspace key is released.
 */
public final class BackspaceTouchListener implements View.OnTouchListener {

    public final Keyboard keyboard;

    public BackspaceTouchListener(Keyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            AppExtensionsKt.disposeIfNotDisposed(keyboard.disposable);
        }
        return false;
    }
}
