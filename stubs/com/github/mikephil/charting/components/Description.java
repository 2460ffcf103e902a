/*
 * Stand-in for the MPAndroidChart library (with the shimmer calls of the build the app used), which
 * no registry here serves: only the members the project calls. See charts/LineChart.java.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
