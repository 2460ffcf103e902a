/*
 * Touch listener that returns true for every event, so the view it is attached to consumes all
 * touches. It is shared through one static instance.
 */
package app.lock.screen;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {

    public static final ConsumeTouchListener instance = new ConsumeTouchListener();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
