/*
 * Click listener that drops clicks arriving within minIntervalMs of the last accepted one and
 * forwards the rest to onSafeClick.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import r0.s.c.j;

public final class SafeClickListener implements View.OnClickListener {

    public final kotlin.jvm.functions.Function1<View, kotlin.Unit> onSafeClick;
    public int minIntervalMs;
    public long lastClickTime;

    /**
     * Bit 0 of {@code defaultsMask} replaces {@code minIntervalMs} with the default of 1000 ms.
     */
    public SafeClickListener(int minIntervalMs, kotlin.jvm.functions.Function1<View, kotlin.Unit> onSafeCLick, int defaultsMask) {
        j.e(onSafeCLick, "onSafeCLick");
        this.minIntervalMs = (defaultsMask & 1) != 0 ? 1000 : minIntervalMs;
        this.onSafeClick = onSafeCLick;
    }

    @Override
    public void onClick(View v) {
        j.e(v, "view");
        // Ignored clicks leave lastClickTime unchanged. With 1000 ms, clicks at 5000 and 5400 ms
        // make the second one ignored, and a click at 6000 ms passes.
        if (SystemClock.elapsedRealtime() - lastClickTime < minIntervalMs) return;
        lastClickTime = SystemClock.elapsedRealtime();
        onSafeClick.invoke(v);
    }
}
