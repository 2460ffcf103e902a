/*
 * Stand-in for the MPAndroidChart library (with the shimmer calls of the build the app used), which
 * no registry here serves: only the members the project calls. See charts/LineChart.java.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mTextSize = Utils.convertDpToPixel(10f);
    protected int mTextColor = 0xFF000000;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextSize(float size) {
        mTextSize = Utils.convertDpToPixel(size);
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
