/*
 * Scrolling-view behavior whose touch handling can be flipped by dragEnabled and whose layout
 * update always reports that nothing changed.
 */
package com.dordeza.android.presentation.general;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class CustomBehavior extends AppBarLayout.ScrollingViewBehavior {
    /**
     * Overwritten by g only when its divisor is nonzero, so 1.65 holds until then.
     */
    public double ratio = 1.65;
    public boolean dragEnabled = true;

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        int h = dependency.getHeight();
        float t = 0.0F;
        if (t != 0.0F) ratio = (((float) h - t) / t);
        dependency.getTop();
        // The superclass still repositions the child under the app bar; only its result is
        // dropped.
        super.onDependentViewChanged(parent, child, dependency);
        return false;
    }


    @Override
    public boolean onTouchEvent(CoordinatorLayout coordinatorLayout, View child, MotionEvent ev) {
        // When dragEnabled is false this returns true and claims the touch; when true it returns
        // false. The superclass is not consulted in either case.
        return !dragEnabled;
    }
}
