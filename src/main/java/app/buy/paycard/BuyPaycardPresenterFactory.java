package app.buy.paycard;

/**
 * Each call returns a new ExchangePresenter.
 */
public class BuyPaycardPresenterFactory extends com.arellomobile.mvp.ViewStateProvider {

  @Override
  public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
    return new ExchangePresenter();
  }
}
