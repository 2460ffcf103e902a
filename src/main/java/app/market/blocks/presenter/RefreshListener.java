/*
 * Receives swipe-to-refresh events from the market fragment's refresh layout and starts a reload
 * through that fragment's presenter.
 */
package app.market.blocks.presenter;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

public final class RefreshListener implements RecyclerRefreshLayout.OnRefreshListener
{
   public final MarketFragment fragment;

   /**
    * Called when a swipe gesture triggers a refresh.
    */
   @Override
   public final void onRefresh()
   {
      MarketFragment fragment = this.fragment;
      // The error layout is cleared and the indicator shown on every swipe, whether or not a load
      // is then started.
      fragment.hideErrorLayout();
      MarketFragment.setRefreshing(this.fragment, true);
      MarketBlocksPresenter p = this.fragment.presenter;
      // When the presenter is already loading, no second load starts; the indicator stays up until
      // hideSyncProgress, a downward scroll or another setRefreshing call.
      if (p.loadingState != MarketBlocksPresenter.ViewState.LoadingState.LOADING)
      {
         ((MarketBlocksView) p.getViewState()).sendSyncEvent();
         p.loadBlocks();
      }
   }

   public RefreshListener(MarketFragment fragment)
   {
      this.fragment = fragment;
   }
}
