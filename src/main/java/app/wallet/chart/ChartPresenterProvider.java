/*
 * Returns a new ChartViewState on each call: the ChartView2 implementation through which the
 * presenter reaches its views.
 */
package app.wallet.chart;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.ViewStateProvider;


public class ChartPresenterProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ChartViewState();
  }
}
