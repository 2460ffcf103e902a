/*
 * Lets the app bar's scrolling be switched off. While scrollEnabled is false, nested scrolls are
 * refused and touches on the bar are not handled, so the bar stays where it is. Setting the flag
 * back to true restores normal handling.
 */
package com.dordeza.android.presentation.general;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarLayoutBehavior extends AppBarLayout.Behavior {
    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean scrollEnabled = true;

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // The superclass check is never run, so while enabled, nested scrolls on any axis are
        // accepted.
        return scrollEnabled;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // Returning false while disabled leaves the touch unclaimed, so dragging the bar itself
        // does nothing.
        if (scrollEnabled) {
            return super.onTouchEvent(parent, child, ev);
        } else return false;
    }
}
