package app.stake.confirm.success;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Supplies SuccessfulStakePresenterImpl, which forwards presentData to attached views.
 */
public class SuccessfulStakeProvider extends b.c.a.j {
   @Override
   public b.c.a.l.a<? extends b.c.a.f> a() {
      return new SuccessfulStakePresenterImpl();
   }
}
