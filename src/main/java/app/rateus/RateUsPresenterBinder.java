package app.rateus;

/**
 * Each call to a builds a new RateUsPresenter2.
 */
public class RateUsPresenterBinder extends com.arellomobile.mvp.ViewStateProvider {

  @Override public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
    return new RateUsPresenter2();
  }
}
