package app.stake.confirm.success;

import app.di2.f;
import app.di2.j;

/**
 * Supplies SuccessfulStakePresenterImpl, which forwards presentData to attached views.
 */
public class SuccessfulStakeProvider extends j {
   @Override
   public b.c.a.l.a<? extends f> a() {
      return new SuccessfulStakePresenterImpl();
   }
}
