/*
 * Moxy view-state provider for the market blocks view that returns a new
 * MarketBlocksViewDispatcher on each call.
 */
package app.market.blocks.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MarketPresenterFactory extends ViewStateProvider
{
   @Override
   public MvpViewState<? extends MvpView> getViewState()
   {
      return new MarketBlocksViewDispatcher();
   }
}
