/*
 * Callback that has the rate-us view send an email and then tracks "review_to_mail". It reaches
 * the view through the fragment's presenter, which must already hold a view.
 */
package app.rateus;

import app.analytics.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class RateUsMailAction extends Lambda implements kotlin.jvm.functions.Function0 {
   public final RateUsFragment fragment;

   @Override
   public Object invoke() {
      ((RateUsView)this.fragment.getPresenter().view).sendEmail();
      AppExtensionsKt.trackEvent(this.fragment.getAnalytics(), "review_to_mail");
      return Unit.INSTANCE;
   }

   public RateUsMailAction(RateUsFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
