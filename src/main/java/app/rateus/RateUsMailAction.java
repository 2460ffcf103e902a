package app.rateus;

import app.analytics.AppExtensionsKt;

import r0.m;
import r0.s.c.l;

/**
 * Asks the view to send an email, then records review_to_mail in analytics.
 */
public final class RateUsMailAction extends l implements r0.s.b.a {
   public final RateUsFragment fragment;

   @Override
   public Object invoke() {
      ((RateUsView)this.fragment.getPresenter().view).sendEmail();
      AppExtensionsKt.trackEvent$default(this.fragment.getAnalytics(), "review_to_mail", (String)null, 2, (Object)null);
      return m.a;
   }

   public RateUsMailAction(RateUsFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
