package app.exchange.ui;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ExchangeAdapterFactory extends ViewStateProvider {
   @Override
   public MvpViewState<? extends MvpView> getViewState() {
      // A new ExchangeSearchViewState is created on every call, so none is shared.
      return new ExchangeSearchViewState();
   }
}
