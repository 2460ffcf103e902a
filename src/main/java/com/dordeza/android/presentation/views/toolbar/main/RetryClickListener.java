/*
 * Click handler for the loading-error action: it clears the toolbar's error state through
 * resetErrorViews and then invokes the retry callback.
 */
package com.dordeza.android.presentation.views.toolbar.main;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class RetryClickListener implements View.OnClickListener {
    public final int variant;
    public final Object toolbar;
    public final Object callback;

    @Override
    public final void onClick(View view) {
        // Variants 0 and 1 run the same two steps, in the same order.
        int n = this.variant;
        if (n != 0) {
            if (n != 1) {
                throw null;
            }
            ((MainToolbar)this.toolbar).resetErrorViews();
            ((Function0)this.callback).invoke();
            return;
        }
        ((MainToolbar)this.toolbar).resetErrorViews();
        ((Function0)this.callback).invoke();
    }

    public RetryClickListener(int variant, Object toolbar, Object callback) {
        this.variant = variant;
        this.toolbar = toolbar;
        this.callback = callback;
    }
}
