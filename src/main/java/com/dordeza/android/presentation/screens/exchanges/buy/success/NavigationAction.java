/*
 * Runs one of two click actions for the buy-success screen, chosen by the id given at
 * construction. At each call it casts the stored object to BuySuccessActivity and acts through
 * that activity's presenter view state rather than calling the activity directly.
 */
package com.dordeza.android.presentation.screens.exchanges.buy.success;

import app.client.mobile.presentation.screens.exchanges.buy.success.BuySuccessPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigationAction extends Lambda implements Function0<Unit> {
    public final int $id;
    public final Object $this;

    public NavigationAction(int i, Object obj) {
        super(0);
        this.$id = i;
        this.$this = obj;
    }

    // 0: close the screen, 1: open the buy screen again for the same wallet
    @Override
    public final Unit invoke() {
        // Any id other than 0 or 1 ends in a NullPointerException, because throw null raises one.
        int i = this.$id;
        if (i == 0) {
            BuySuccessPresenter presenter = ((BuySuccessActivity) this.$this).presenter;
            presenter.viewState.close();
            return Unit.INSTANCE;
        } else if (i == 1) {
            BuySuccessPresenter presenter = ((BuySuccessActivity) this.$this).presenter;
            presenter.viewState.openBuyScreen(presenter.wallet);
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
