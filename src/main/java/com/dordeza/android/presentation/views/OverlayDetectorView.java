/*
 * Calls callback whenever a touch reaches this view while another window covers it, as marked by
 * FLAG_WINDOW_IS_OBSCURED. The callback runs only as a side effect; whether the touch is then
 * dispatched is still decided by the superclass.
 */
package com.dordeza.android.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OverlayDetectorView extends View {

    public Function0<Unit> callback;

    public OverlayDetectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onFilterTouchEventForSecurity(MotionEvent event) {
        if ((event.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED) == MotionEvent.FLAG_WINDOW_IS_OBSCURED) {
            Function0<Unit> cb = callback;
            if (cb != null) {
                cb.invoke();
            }
        }
        return super.onFilterTouchEventForSecurity(event);
    }

    public final Function0<Unit> getCallback() {
        return callback;
    }

    public final void setCallback(Function0<Unit> callback) {
        this.callback = callback;
    }
}
