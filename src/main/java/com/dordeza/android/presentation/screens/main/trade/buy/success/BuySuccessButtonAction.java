/*
 * Click action for the buy success screen's two buttons. The index picks the branch, and `invoke`
 * reads the screen's presenter at tap time. It then either asks the view to close or hands the
 * presenter's wallet to `showBuyView`, which ends the screen with RESULT_OK.
 */
package com.dordeza.android.presentation.screens.main.trade.buy.success;

import app.trade.buysuccess.BuyInfoPresenter;
import app.trade.buysuccess.BuyView;

import com.arellomobile.mvp.MvpPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import r0.s.c.j;
import kotlin.jvm.internal.Lambda;

public final class BuySuccessButtonAction extends Lambda implements Function0 {
  /**
   * Only 0 and 1 are handled; any other value reaches the default branch and throws.
   */
  public final int index;
  public final Object target;

  // 0 closes the screen, 1 goes on to buy more of the same wallet's coin.
  @Override public final Object invoke() {
    switch (index) {
      case 0:
        b.c.a.d presenter = ((BuySuccessActivity) target).presenter;
        if (presenter != null) {
          ((BuyView) presenter.C).closeView();
          return Unit.INSTANCE;
        } else {
          j.k("presenterBuy");
          throw null;
        }
      case 1:
        BuyInfoPresenter presenter1 = ((BuySuccessActivity) target).presenter;
        if (presenter1 != null) {
          // The wallet kept by the presenter is passed back to its own view.
          presenter1.view.showBuyView(presenter1.wallet);
          return Unit.INSTANCE;
        } else {
          j.k("presenterBuy");
          throw null;
        }
      default:
        throw null;
    }
  }

  public BuySuccessButtonAction(int index, Object target) {
    super(0);
    this.index = index;
    this.target = target;
  }
}
