/*
 * Returns a new ExchangePresenter as the view state on every getViewState call.
 */
package app.buy.paycard;

public class BuyPaycardPresenterFactory extends com.arellomobile.mvp.ViewStateProvider {

  @Override
  public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
    return new ExchangePresenter();
  }
}
