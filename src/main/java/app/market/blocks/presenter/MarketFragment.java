/*
 * Hosts the market screen: a pull-to-refresh list of blocks fed by MarketBlocksPresenter through
 * the MarketBlocksView methods, with a progress bar and a reconnect error layout. User actions
 * come in as MarketListener calls from the adapter and go through the presenter's view state back
 * to this view, or to the hosting ExchangeView activity, which is required in onAttach and cleared
 * in onDetach. The refresh indicator is driven by setRefreshing: a swipe turns it on, and
 * hideSyncProgress, a downward scroll or a later call turns it off. Views are looked up through an
 * id cache that is cleared when the view is destroyed.
 */
package app.market.blocks.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppExtensionsKt;
import app.base.BaseLayoutFragment;
import app.exchange.trade.ExchangeView;
import app.market.holder.DelegateViewHolder;
import app.market.model.FeedItem;
import app.market.model.RatesListItem;
import app.market.model.RatesLoadState;
import app.market.model2.MarketRate;
import app.ui.progress.LogoRefreshView;
import app.ui.progress.refresh.DragConverter;

import com.arellomobile.mvp.MvpPresenter;
import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.market.news.MarketNewsListActivity;
import com.dordeza.android.presentation.views.AppProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.List;

/**
 * Serves as both the Moxy view for the presenter and the adapter's click listener.
 */
public final class MarketFragment extends BaseLayoutFragment implements MarketBlocksView, MarketAdapter.MarketListener
{
   /**
    * Assigned by MarketPresenterBinding; the listener methods dereference it without a null check,
    * so it must be bound before clicks arrive.
    */
   public MarketBlocksPresenter presenter;
   /**
    * Map from a view id to its View, created lazily by findViewCachedById.
    */
   public HashMap viewCache;
   /**
    * Mirrors the state last passed to setRefreshing, so the scroll listener can tell whether it
    * has an indicator to hide.
    */
   public boolean refreshing;
   public ExchangeView tradeListener;
   /**
    * Used only to delay hideRefreshTask; setRefreshing(true) removes any pending run of it.
    */
   public final Handler handler = new Handler();
   public final Runnable hideRefreshTask = new Runnable()
   {
      @Override
      public final void run()
      {
         MarketFragment.setRefreshing(MarketFragment.this, false);
      }
   };
   /**
    * A positive dy means the content scrolled down, which stops the refresh indicator. The
    * listener is added in onStart and removed in onStop.
    */
   public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener()
   {
      @Override
      public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy)
      {
         if (dy > 0 && MarketFragment.this.refreshing)
            MarketFragment.setRefreshing(MarketFragment.this, false);
      }
   };
   /**
    * Built in the constructor because it needs this fragment's MvpDelegate and the fragment as its
    * listener.
    */
   public final MarketAdapter adapter;

   @Override
   public int getLayoutResource()
   {
      return R.layout.fragment_market;
   }

   @Override
   public void showMarketBlocks(@NotNull List<? extends RatesLoadState> blocks)
   {
      // The cast only narrows the element type; the adapter diffs the new list against the current
      // one off the main thread.
      adapter.submitList((List<RatesLoadState>) blocks, null);
   }

   @Override
   public void showRateDetailsView(@NotNull MarketRate marketRate)
   {
      // Each call to the host goes through a local copy and a null check because tradeListener is
      // null before onAttach and after onDetach.
      ExchangeView logoView = this.tradeListener;
      if (logoView != null)
         logoView.showRate(marketRate);
   }

   @Override
   public void openNewsUrl(@NotNull String url)
   {
      ExchangeView logoView = this.tradeListener;
      if (logoView != null)
         logoView.showMessage(url);
   }

   @Override
   public void showNewsListView()
   {
      // requireContext throws if the fragment is not attached.
      Context universalContext1 = requireContext();
      startActivity(new Intent(universalContext1, MarketNewsListActivity.class));
   }

   @Override
   public void showRatesListView()
   {
      ExchangeView logoView = this.tradeListener;
      if (logoView != null)
         logoView.hideProgress();
   }

   @Override
   public void showErrorToast()
   {
      Toast toast = Toast.makeText(getActivity(), R.string.activity_base_network_error, Toast.LENGTH_LONG);
      // Shows the toast at the top of the screen with no offset.
      toast.setGravity(Gravity.TOP, 0, 0);
      toast.show();
   }

   @Override
   public void sendSyncEvent()
   {
      // Walks only the list's current child views, meaning the attached holders rather than every
      // adapter position, and calls onUnbind on each holder that is a DelegateViewHolder.
      RecyclerView listView = (RecyclerView) this.findViewCachedById(R.id.list_market);
      int childCount = listView.getChildCount();

      for (int i = 0; i < childCount; ++i)
      {
         RecyclerView recyclerView1 = (RecyclerView) this.findViewCachedById(R.id.list_market);
         View rootView1 = ((RecyclerView) this.findViewCachedById(R.id.list_market)).getChildAt(i);
         RecyclerView.ViewHolder viewHolder = recyclerView1.getChildViewHolder(rootView1);
         // A holder of any other type becomes null and is skipped.
         if (!(viewHolder instanceof DelegateViewHolder))
            viewHolder = null;
         DelegateViewHolder holder2 = (DelegateViewHolder) viewHolder;
         if (holder2 != null)
            holder2.onUnbind();
      }
   }

   @Override
   public void onTradeListReset()
   {
      ExchangeView logoView = this.tradeListener;
      if (logoView != null)
         logoView.showEmptyState();
   }

   /**
    * Hides the error layout and removes the reconnect listener, so a hidden button keeps no
    * reference to an old callback.
    */
   public final void hideErrorLayout()
   {
      View space1 = this.findViewCachedById(R.id.layout_error);
      space1.setVisibility(View.GONE);
      MaterialButton button1 = (MaterialButton) this.findViewCachedById(R.id.button_reconnect);
      button1.setOnClickListener(null);
   }

   @Override
   public void showLoading()
   {
      ((AppProgressBar) this.findViewCachedById(R.id.progress_market)).startPulseAnimation();
      // The pulse animation starts before the bar is shown; hideLoading reverses the order and
      // hides the bar before stopping the animation.
      AppProgressBar progress2 = (AppProgressBar) this.findViewCachedById(R.id.progress_market);
      progress2.setVisibility(View.VISIBLE);
   }

   @Override
   public void hideLoading()
   {
      AppProgressBar progress1 = (AppProgressBar) this.findViewCachedById(R.id.progress_market);
      progress1.setVisibility(View.INVISIBLE);
      ((AppProgressBar) this.findViewCachedById(R.id.progress_market)).stopPulseAnimation();
   }

   @Override
   public void hideError()
   {
      this.hideErrorLayout();
   }

   @Override
   public void showNetworkError(@NotNull Function0<Unit> onReconnectClick)
   {
      // Each call installs a new reconnect action holding the given callback; tapping it hides the
      // error layout first, then runs the callback.
      MaterialButton btn = (MaterialButton) this.findViewCachedById(R.id.button_reconnect);
      AppExtensionsKt.setSafeOnClickListener(btn, new ReconnectClickAction(onReconnectClick, this));
      View space1 = this.findViewCachedById(R.id.layout_error);
      space1.setVisibility(View.VISIBLE);
   }

   @Override
   public void onRateSelected(@NotNull RatesListItem.Rate rate)
   {
      // The detail view is opened through the presenter's view state rather than directly, so the
      // command passes through MarketBlocksViewDispatcher.
      MarketBlocksPresenter p = this.presenter;
      MarketBlocksView v = (MarketBlocksView) p.getViewState();
      // Copies all eighteen properties of the list row, in order, into the MarketRate that the
      // detail view takes.
      MarketRate marketRate = new MarketRate(rate.getName(), rate.getTicker(), rate.getLogoUrl(), rate.getTotalSupply(), rate.getMaxSupply(), rate.getMarketRank(), rate.getPrice(), rate.getVolume24h(), rate.getChange1h(), rate.getChange24h(), rate.getChange7d(), rate.getMarketCap(), rate.getFavorite(), rate.getAvailableForBuy(), rate.getAvailableForExchange(), rate.getSelectedFiatRate(), rate.getSelectedFiatName(), rate.getChartData());
      v.showRateDetailsView(marketRate);
      Bundle bundle = new Bundle();
      bundle.putString("coin", rate.getTicker());
      // Analytics payload: the tapped coin's ticker under the key "coin".
      p.getAnalytics().track("market_rates_select_coin", bundle);
   }

   @Override
   public void onNewsSelected(@NotNull FeedItem.News news)
   {
      MarketBlocksPresenter p = this.presenter;
      ((MarketBlocksView) p.getViewState()).openNewsUrl(news.getUrl());
      Bundle bundle = new Bundle();
      bundle.putString("news-id", news.getId());
      bundle.putString("source", news.getSource());
      p.getAnalytics().track("market_recent_news_select_news", bundle);
   }

   @Override
   public void onSupportClick()
   {
      ExchangeView logoView = this.tradeListener;
      if (logoView != null)
      {
         // The support URL string is resolved only when a host is attached.
         String supportUrl = this.getString(R.string.support_url);
         logoView.showMessage(supportUrl);
      }
      // The event is logged even when no host is attached.
      AppExtensionsKt.logEvent(this.getAnalytics(), "market_more_to_explore_support");
   }

   @Override
   public void onRecentNewsSeeAll()
   {
      MarketBlocksPresenter p = this.presenter;
      ((MarketBlocksView) p.getViewState()).showNewsListView();
      AppExtensionsKt.logEvent(p.getAnalytics(), "market_recent_news_see_all");
   }

   @Override
   public void onRatesSeeAll()
   {
      MarketBlocksPresenter p = this.presenter;
      ((MarketBlocksView) p.getViewState()).showRatesListView();
      AppExtensionsKt.logEvent(p.getAnalytics(), "market_rates_see_all");
   }

   /**
    * Static helper that takes the fragment as an argument, so the anonymous task, the scroll
    * listener and RefreshListener can all call it.
    */
   public static final void setRefreshing(MarketFragment fragment, boolean refreshing)
   {
      fragment.refreshing = refreshing;
      // Starting a refresh cancels any pending delayed hide, so a hide queued by an earlier sync
      // cannot end the new refresh early.
      if (refreshing)
         fragment.handler.removeCallbacks(fragment.hideRefreshTask);
      // Before the view exists or after it is destroyed, the lookup returns null and the layout is
      // left alone.
      RecyclerRefreshLayout refreshLayout1 = (RecyclerRefreshLayout) fragment.findViewCachedById(R.id.layout_wallet_refresh);
      if (refreshLayout1 != null)
         refreshLayout1.setRefreshing(refreshing);
      RecyclerRefreshLayout refreshLayout2 = (RecyclerRefreshLayout) fragment.findViewCachedById(R.id.layout_wallet_refresh);
      // Swipe is disabled while refreshing, so a second pull cannot start during a refresh; it is
      // enabled again when refreshing goes false.
      if (refreshLayout2 != null)
         refreshLayout2.setEnabled(!refreshing);
   }

   @Override
   public void hideSyncProgress()
   {
      // The indicator stays up for one more second before hideRefreshTask clears it.
      this.handler.postDelayed(this.hideRefreshTask, 1000L);
   }

   @Override
   public void onAttach(@NotNull Context context)
   {
      super.onAttach(context);
      // The host activity must implement ExchangeView; any other context makes attach fail with a
      // RuntimeException.
      if (context instanceof ExchangeView)
         this.tradeListener = (ExchangeView) context;
      else
         throw new RuntimeException(context + " must implement MainTradeListener");
   }

   @Override
   public void onDetach()
   {
      super.onDetach();
      // Dropped here so that the null checks stop calls to a detached host.
      this.tradeListener = null;
   }

   @Override
   public void onHiddenChanged(boolean hidden)
   {
      super.onHiddenChanged(hidden);
      MvpPresenter p = this.presenter;
      // Each time the fragment becomes visible again, sendSyncEvent is dispatched through the view
      // state.
      if (!hidden)
         ((MarketBlocksView) p.getViewState()).sendSyncEvent();
   }

   @Override
   public void onStart()
   {
      // The scroll listener is registered only while the fragment is started and is removed again
      // in onStop, so it is never added twice.
      super.onStart();
      ((RecyclerView) this.findViewCachedById(R.id.list_market)).addOnScrollListener(this.scrollListener);
   }

   @Override
   public void onStop()
   {
      super.onStop();
      ((RecyclerView) this.findViewCachedById(R.id.list_market)).removeOnScrollListener(this.scrollListener);
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState)
   {
      super.onViewCreated(view, savedInstanceState);
      ConstraintLayout layout = (ConstraintLayout) this.findViewCachedById(R.id.layout_trade);
      AppExtensionsKt.setLightSystemUi(layout);

      // Sets up the pull-to-refresh layout: a 500 ms return animation, DragConverter for drag
      // distance, the PINNED style, and a logo refresh view.
      RecyclerRefreshLayout refreshLayout = (RecyclerRefreshLayout) this.findViewCachedById(R.id.layout_wallet_refresh);
      refreshLayout.setAnimateToStartDuration(500);
      ((RecyclerRefreshLayout) this.findViewCachedById(R.id.layout_wallet_refresh)).setDragDistanceConverter(new DragConverter());
      ((RecyclerRefreshLayout) this.findViewCachedById(R.id.layout_wallet_refresh)).setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.PINNED);
      Context context = this.requireContext();
      // FloatIgnoringFunction is passed as the logo view's float callback, so its values are
      // discarded.
      LogoRefreshView refreshView = new LogoRefreshView(context, FloatIgnoringFunction.INSTANCE);
      Context logoContext = this.requireContext();
      refreshView.setLogoColor(logoContext.getColor(R.color.market_selection_color));
      ((RecyclerRefreshLayout) this.findViewCachedById(R.id.layout_wallet_refresh)).setRefreshView(refreshView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      ((RecyclerRefreshLayout) this.findViewCachedById(R.id.layout_wallet_refresh)).setOnRefreshListener(new RefreshListener(this));
      RecyclerView list1 = (RecyclerView) this.findViewCachedById(R.id.list_market);
      Context layoutContext = this.requireContext();
      // Vertical list that is not reversed.
      list1.setLayoutManager(new LinearLayoutManager(layoutContext, LinearLayoutManager.VERTICAL, false));
      RecyclerView list2 = (RecyclerView) this.findViewCachedById(R.id.list_market);
      list2.setAdapter(this.adapter);
      AppProgressBar progress = (AppProgressBar) this.findViewCachedById(R.id.progress_market);
      Context progressContext = this.requireContext();
      // The progress logo is grey while the refresh logo uses the market selection colour.
      progress.setLogoColor(progressContext.getColor(R.color.grey_700));
   }

   /**
    * Clears the cached view lookups.
    */
   @Override
   public void onDestroyViewHook()
   {
      // Cached views belong to the destroyed hierarchy; clearing them makes later lookups search
      // the next view.
      HashMap cache = this.viewCache;
      if (cache != null)
         cache.clear();
   }

   @Override
   public void onDestroyView()
   {
      super.onDestroyView();
      // Runs after the superclass, so the cache is cleared once the view is gone.
      this.onDestroyViewHook();
   }

   public MarketFragment()
   {
      // getMvpDelegate is called during construction, before any lifecycle callback.
      this.adapter = new MarketAdapter(getMvpDelegate(), this);
   }

   /**
    * Finds a view by id, caching the result until the view is destroyed.
    */
   public View findViewCachedById(int id)
   {
      // The map is created on first use, including after onDestroyViewHook has cleared it.
      if (this.viewCache == null)
      {
         this.viewCache = new HashMap();
      }

      // Boxed int keys; a missing or null entry triggers a fresh lookup.
      View cached = (View) this.viewCache.get(id);
      if (cached == null)
      {
         View root = this.getView();
         // With no view yet, or after onDestroyView, this returns null and caches nothing.
         if (root == null)
         {
            return null;
         }

         cached = root.findViewById(id);
         // A null result from findViewById is stored too, but because null counts as missing, the
         // next call searches again.
         this.viewCache.put(id, cached);
      }

      return cached;
   }
}
