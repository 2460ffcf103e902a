/*
 * Gives the create and import buttons press feedback by lowering a view's alpha to 0.7 on
 * ACTION_DOWN (0) and setting it back to 1.0 on ACTION_UP (1). The two static instances behave the
 * same and differ only in variant, and other actions such as moves leave alpha unchanged.
 */
package com.dordeza.android.presentation.screens.login;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dims a button while it is pressed and restores it on release.
 */
public final class PressAlphaTouchListener implements View.OnTouchListener {
    public static final PressAlphaTouchListener createButtonTouch = new PressAlphaTouchListener(0);
    public static final PressAlphaTouchListener importButtonTouch = new PressAlphaTouchListener(1);
    public final int variant;

    public PressAlphaTouchListener(int i) {
        this.variant = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        Intrinsics.checkNotNullExpressionValue(view, "v");
                        view.setAlpha(1.0f);
                    }
                } else {
                    Intrinsics.checkNotNullExpressionValue(view, "v");
                    view.setAlpha(0.7f);
                }
            } else {
                throw null;
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
            int action2 = motionEvent.getAction();
            if (action2 != 0) {
                if (action2 == 1) {
                    Intrinsics.checkNotNullExpressionValue(view, "v");
                    view.setAlpha(1.0f);
                }
            } else {
                Intrinsics.checkNotNullExpressionValue(view, "v");
                view.setAlpha(0.7f);
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles it and its click
        // listener still fires.
        return false;
    }
}
