/*
 * One-shot layout listener that sizes the bottom sheet from the transaction stub. On the first
 * global layout it sets the details container's BottomSheetBehavior peek height and the
 * container's minimum height to the stub's measured height, then unregisters itself. The stub's
 * height is only known after layout; registering it earlier lets both values match the laid-out
 * stub.
 */
package app.simplex.transaction;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.trade.buy.transaction.BuyTransactionActivity;

public final class StubLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BuyTransactionActivity activity;

    public StubLayoutListener(BuyTransactionActivity buyTransactionActivity) {
        this.activity = buyTransactionActivity;
    }

    @Override
    public void onGlobalLayout() {
        // BottomSheetBehavior.from throws IllegalArgumentException if the container is not a
        // CoordinatorLayout child carrying a BottomSheetBehavior.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((ConstraintLayout) this.activity.findCachedView(R.id.activitySimplexExchangeDetailsContainer));
        r0.s.c.j.d(behavior, "BottomSheetBehavior.from…ExchangeDetailsContainer)");
        View activitySimplexTransactionStub = this.activity.findCachedView(R.id.activitySimplexTransactionStub);
        r0.s.c.j.d(activitySimplexTransactionStub, "activitySimplexTransactionStub");
        // Example: a stub laid out at 180 pixels gives a collapsed sheet 180 pixels tall.
        behavior.setPeekHeight(activitySimplexTransactionStub.getHeight());
        ConstraintLayout activitySimplexExchangeDetailsContainer = (ConstraintLayout) this.activity.findCachedView(R.id.activitySimplexExchangeDetailsContainer);
        r0.s.c.j.d(activitySimplexExchangeDetailsContainer, "activitySimplexExchangeDetailsContainer");
        View activitySimplexTransactionStub2 = this.activity.findCachedView(R.id.activitySimplexTransactionStub);
        r0.s.c.j.d(activitySimplexTransactionStub2, "activitySimplexTransactionStub");
        // The minimum height matches the peek height, so the container never measures shorter than
        // the collapsed sheet.
        activitySimplexExchangeDetailsContainer.setMinHeight(activitySimplexTransactionStub2.getHeight());
        View activitySimplexTransactionStub3 = this.activity.findCachedView(R.id.activitySimplexTransactionStub);
        r0.s.c.j.d(activitySimplexTransactionStub3, "activitySimplexTransactionStub");
        // Removing the listener last stops later layout passes from resetting both values; without
        // it, every relayout would repeat the work.
        activitySimplexTransactionStub3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
