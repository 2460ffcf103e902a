package app.stake.confirm.success;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Supplies SuccessfulStakePresenterImpl, which forwards presentData to attached views.
 */
public class SuccessfulStakeProvider extends j {
   @Override
   public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
      return new SuccessfulStakePresenterImpl();
   }
}
