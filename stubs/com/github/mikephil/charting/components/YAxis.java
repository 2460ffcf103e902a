/*
 * Stand-in for the MPAndroidChart library (with the shimmer calls of the build the app used), which
 * no registry here serves: only the members the project calls. See charts/LineChart.java.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    protected float mSpacePercentTop = 10f;
    protected YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;

    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public float getSpaceTop() {
        return mSpacePercentTop;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }
}
