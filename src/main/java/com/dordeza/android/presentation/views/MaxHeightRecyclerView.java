/*
 * Lets an optional height cap limit how tall a RecyclerView can measure.
 */
package com.dordeza.android.presentation.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class MaxHeightRecyclerView extends RecyclerView {

    public int maxHeight;

    public final int getMaxHeight() {
        return this.maxHeight;
    }

    @Override
    public void onMeasure(int i, int i2) {
        int i3 = this.maxHeight;
        // A positive maxHeight replaces the parent's height spec with AT_MOST maxHeight. Example:
        // 300 caps the view at 300 px even if the parent allows 800. A value of 0 or below leaves
        // the spec untouched.
        if (i3 > 0) {
            i2 = MeasureSpec.makeMeasureSpec(i3, MeasureSpec.AT_MOST);
        }
        super.onMeasure(i, i2);
    }

    public final void setMaxHeight(int i) {
        this.maxHeight = i;
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
