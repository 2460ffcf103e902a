package app.rateus;

import app.analytics.AppExtensionsKt;

import r0.m;
import r0.s.c.l;

/**
 * Asks the view to open the store page, then records review_to_store in analytics.
 */
public final class RateUsStoreAction extends l implements r0.s.b.a {
   public final RateUsFragment fragment;

   @Override
   public Object invoke() {
      ((RateUsView)this.fragment.getPresenter().view).openStorePage();
      AppExtensionsKt.trackEvent$default(this.fragment.getAnalytics(), "review_to_store", (String)null, 2, (Object)null);
      return m.a;
   }

   public RateUsStoreAction(RateUsFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
