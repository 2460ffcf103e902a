/*
 * Sets the peek height of the details bottom sheet from the current layout of the rate details
 * screen. It reads view bottoms only when run, so it has to run after layout has measured those
 * views. If the rate allows neither buying nor exchange, the peek spans the area below the chart
 * plus a margin; otherwise it spans the area below the lower of the two action buttons.
 */
package app.market.ratedetails;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.analytics.AppExtensionsKt;
import app.market.model2.MarketRate;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.market.rates.details.MarketRateDetailsActivity;

public final class BottomSheetOffsetUpdater
    implements Runnable
{
    public final MarketRateDetailsActivity activity;
    public final MarketRate marketRate;

    public BottomSheetOffsetUpdater(MarketRateDetailsActivity activity, MarketRate marketRate) {
        this.activity = activity;
        this.marketRate = marketRate;
    }

    @Override
    public final void run() {
        // When the details layout is not found, nothing is measured and the peek height stays as
        // it was.
        if ((ConstraintLayout) this.activity.findViewCached(R.id.layout_rate_details) == null) {
            return;
        }
        MarketRateDetailsActivity activity = this.activity;
        BottomSheetBehavior<FrameLayout> behavior = activity.detailsBottomSheetBehavior;
        int offset;
        MarketRate marketRate = this.marketRate;
        if (!marketRate.availableForBuy && !marketRate.availableForExchange) {
            // No action buttons: measure from below the chart, plus a 32dp margin
            ViewGroup group = (ConstraintLayout) activity.findViewCached(R.id.layout_rate_details);
            int bottom = group.getBottom();
            FrameLayout layout = (FragmentContainerView) this.activity.findViewCached(R.id.container_chart);
            int gap = bottom - layout.getBottom();
            // Example: a layout bottom of 1800 and a chart bottom of 1200 give a gap of 600; if
            // dpToPx(32.0f) returns 96, the peek is 696 pixels.
            offset = (int) AppExtensionsKt.dpToPx(32.0f) + gap;
        } else {
            // Measure from below the lower of the two action buttons
            TextView buttonExchange = (TextView) activity.findViewCached(R.id.button_exchange);
            int bottom = buttonExchange.getBottom();
            TextView buttonBuy = (TextView) this.activity.findViewCached(R.id.button_buy);
            // Example: an exchange bottom of 1500 and a buy bottom of 1560 give 1560, so with a
            // layout bottom of 1800 the peek is 240.
            int max = Math.max(bottom, buttonBuy.getBottom());
            ViewGroup group = (ConstraintLayout) this.activity.findViewCached(R.id.layout_rate_details);
            offset = group.getBottom() - max;
        }
        behavior.setPeekHeight(offset);
    }
}
