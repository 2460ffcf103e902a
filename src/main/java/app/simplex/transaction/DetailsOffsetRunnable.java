/*
 * Shifts the exchange details container of BuyTransactionActivity down by the transaction stub's
 * current height, then calls animateY on it. Both views are looked up through findCachedView on
 * each run.
 */
package app.simplex.transaction;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.AnalyticsTracker;

import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.trade.buy.transaction.BuyTransactionActivity;

/**
 * Pushes the details container down by the height of the transaction stub and animates it back.
 */
public final class DetailsOffsetRunnable implements Runnable {
    /**
     * The activity whose cached views are read on each run; the runnable keeps it reachable for as
     * long as the runnable itself is held.
     */
    public final BuyTransactionActivity activity;

    @Override
    public final void run() {
        ConstraintLayout activitySimplexExchangeDetailsContainer = (ConstraintLayout) this.activity.findCachedView(R.id.activitySimplexExchangeDetailsContainer);
        r0.s.c.j.d(activitySimplexExchangeDetailsContainer, "activitySimplexExchangeDetailsContainer");
        // Example: if the container's Y is 400 and the stub is 120 pixels tall, the container is
        // placed at 520. Before layout the stub's height is 0, so the jump is skipped and only the
        // animation runs.
        float y = activitySimplexExchangeDetailsContainer.getY();
        View activitySimplexTransactionStub = this.activity.findCachedView(R.id.activitySimplexTransactionStub);
        r0.s.c.j.d(activitySimplexTransactionStub, "activitySimplexTransactionStub");
        activitySimplexExchangeDetailsContainer.setY(y + ((float) activitySimplexTransactionStub.getHeight()));
        // The container is looked up a second time, then passed to animateY with the values 0.0F
        // and 250L; null fills the fourth parameter.
        ConstraintLayout activitySimplexExchangeDetailsContainer2 = (ConstraintLayout) this.activity.findCachedView(R.id.activitySimplexExchangeDetailsContainer);
        r0.s.c.j.d(activitySimplexExchangeDetailsContainer2, "activitySimplexExchangeDetailsContainer");
        app.analytics.AppExtensionsKt.animateY(activitySimplexExchangeDetailsContainer2, 0.0F, 250L, null, 4);
    }

    public DetailsOffsetRunnable(BuyTransactionActivity buyTransactionActivity) {
        this.activity = buyTransactionActivity;
    }
}
