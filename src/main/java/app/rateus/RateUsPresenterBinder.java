/*
 * Supplies a new RateUsPresenter2 as the view state on every getViewState call.
 */
package app.rateus;

import com.arellomobile.mvp.ViewStateProvider;

public class RateUsPresenterBinder extends ViewStateProvider {

  @Override public b.c.a.l.a<? extends b.c.a.f> getViewState() {
    return new RateUsPresenter2();
  }
}
