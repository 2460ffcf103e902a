package app.wallet.chart;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows every touch so the chart underneath cannot be used while it is locked.
 */
public final class InputLockTouchListener implements View.OnTouchListener {
    /**
     * The listener keeps no state, so one shared instance serves every view.
     */
    public static final InputLockTouchListener CONSUMER = new InputLockTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes the event so views below never get it.
        return true;
    }
}
