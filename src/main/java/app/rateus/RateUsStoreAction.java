/*
 * Callback that opens the store page through the view held by the fragment's presenter and then
 * tracks "review_to_store". The presenter must already have a view.
 */
package app.rateus;

import app.analytics.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class RateUsStoreAction extends Lambda implements kotlin.jvm.functions.Function0 {
   public final RateUsFragment fragment;

   @Override
   public Object invoke() {
      ((RateUsView)this.fragment.getPresenter().view).openStorePage();
      AppExtensionsKt.trackEvent(this.fragment.getAnalytics(), "review_to_store");
      return Unit.INSTANCE;
   }

   public RateUsStoreAction(RateUsFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
