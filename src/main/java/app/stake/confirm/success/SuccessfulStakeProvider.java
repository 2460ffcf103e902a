/*
 * Gives the success screen a new SuccessfulStakePresenterImpl as its view state on each request.
 */
package app.stake.confirm.success;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class SuccessfulStakeProvider extends ViewStateProvider {
   @Override
   public b.c.a.l.a<? extends b.c.a.f> getViewState() {
      return new SuccessfulStakePresenterImpl();
   }
}
