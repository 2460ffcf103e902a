/*
 * Click action for the promo card screen's button and footer link. The index passed at creation
 * picks the branch. When tapped, `invoke` reads the screen's presenter and asks its view to open
 * the card's button url. It returns Unit so it fits a no-argument Kotlin function.
 */
package com.dordeza.android.presentation.screens.main.promo;

import app.promocard.PromoCardPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import r0.s.c.j;
import kotlin.jvm.internal.Lambda;

public final class PromoButtonAction extends Lambda implements Function0 {
  /**
   * Only 0 and 1 are handled; any other value reaches the default branch and throws.
   */
  public final int index;
  /**
   * The PromoCardActivity whose presenter is read; it is cast on every call, so it must be that
   * type.
   */
  public final Object target;

  // Both the promo button (0) and the footer link (1) open the promo card's url.
  @Override public final Object invoke() {
    switch (index) {
      case 0:
        PromoCardPresenter presenter = ((PromoCardActivity) target).presenter;
        if (presenter != null) {
          presenter.view.openUrl(presenter.promoCard.buttonUrl);
          return Unit.INSTANCE;
        } else {
          j.k("presenter");
          // Reached only when the presenter field is still null; `throw null` raises a
          // NullPointerException here if nothing before it has thrown.
          throw null;
        }
      case 1:
        PromoCardPresenter presenter1 = ((PromoCardActivity) target).presenter;
        if (presenter1 != null) {
          presenter1.view.openUrl(presenter1.promoCard.buttonUrl);
          return Unit.INSTANCE;
        } else {
          j.k("presenter");
          throw null;
        }
      default:
        throw null;
    }
  }

  public PromoButtonAction(int index, Object target) {
    // Passes arity 0 to Lambda, matching Function0.
    super(0);
    this.index = index;
    this.target = target;
  }
}
