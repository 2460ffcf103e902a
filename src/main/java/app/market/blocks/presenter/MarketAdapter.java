/*
 * Renders the market screen as a vertical list of blocks, where each item is a RatesLoadState.
 * getItemViewType maps the state's subtype to a number, onCreateViewHolder inflates the layout and
 * holder for that number, and onBindViewHolder passes the item to the holder's bind. Every holder
 * shares the adapter's MvpDelegate. Click callbacks built here route through the adapter to the
 * MarketListener given at construction. Lists arrive through submitList and are diffed off the
 * main thread using ItemDiffCallback.
 */
package app.market.blocks.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppExtensionsKt;
import app.market.holder.DelegateViewHolder;
import app.market.model.FeedItem;
import app.market.model.RatesListItem;
import app.market.model.RatesLoadState;
import app.market.news.MarketNewsViewHolder;
import app.market.rates.MarketRatesViewHolder;

import com.arellomobile.mvp.MvpDelegate;
import com.google.android.material.card.MaterialCardView;
import com.dordeza.android.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ClickCallbackInvoker;
import unnamed.GatewayActionInvoker;

/**
 * Items are held in the raw ListAdapter, so getItem returns Object and each caller casts it to
 * RatesLoadState.
 */
public final class MarketAdapter extends ListAdapter
{
   /**
    * Parent delegate passed to every holder created in onCreateViewHolder.
    */
   public MvpDelegate<?> mvpDelegate;
   /**
    * Click handlers reach this field through the adapter reference they hold, which is how item
    * clicks get to the fragment.
    */
   public final MarketListener listener;

   /**
    * View types match the layouts inflated in onCreateViewHolder.
    */
   @Override
   public int getItemViewType(int position)
   {
      // A non-RatesLoadState item would fail here with ClassCastException.
      RatesLoadState state = (RatesLoadState) getItem(position);
      int viewType;
      // Mapping: Loading gives 0 (title), Failed gives 1 (rates), Empty gives 2 (news), Idle gives
      // 3 (explore); any other subtype throws.
      if (state instanceof RatesLoadState.Loading)
         viewType = 0;
      else if (state instanceof RatesLoadState.Failed)
         viewType = 1;
      else if (state instanceof RatesLoadState.Empty)
         viewType = 2;
      else if (state instanceof RatesLoadState.Idle)
         viewType = 3;
      else
         throw new NoWhenBranchMatchedException();
      return viewType;
   }

   @NotNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType)
   {
      DelegateViewHolder holder;
      // The view type numbers must stay in step with getItemViewType; a number outside 0 to 3
      // throws IllegalArgumentException.
      switch (viewType)
      {
         case 0:
         {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_title, parent, false);
            holder = new TitleViewHolder(view, this.mvpDelegate);
            break;
         }
         case 1:
         {
            View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_rates, parent, false);
            // The rates holder gets a handler that forwards a tapped Rate to
            // listener.onRateSelected, plus a GatewayActionInvoker built with index 0 and this
            // adapter.
            holder = new MarketRatesViewHolder(view1, this.mvpDelegate, new RateClickHandler(this), new GatewayActionInvoker(0, this));
            break;
         }
         case 2:
         {
            View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_news, parent, false);
            // Same pattern as the rates block, using NewsClickHandler and GatewayActionInvoker
            // index 1.
            holder = new MarketNewsViewHolder(view2, this.mvpDelegate, new NewsClickHandler(this), new GatewayActionInvoker(1, this));
            break;
         }
         case 3:
         {
            View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_more_to_explore, parent, false);
            // The explore holder takes two no-argument callbacks, built as GatewayActionInvoker
            // indices 2 and 3, which become its onDappClick and onContactSupportClick.
            holder = new ExploreViewHolder(view3, this.mvpDelegate, new GatewayActionInvoker(2, this), new GatewayActionInvoker(3, this));
            break;
         }
         default:
            throw new IllegalArgumentException();
      }

      return holder;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
   {
      // Each holder made by onCreateViewHolder is a DelegateViewHolder, so this cast holds for
      // holders from this adapter.
      DelegateViewHolder delegateHolder = (DelegateViewHolder) holder;
      Object item = getItem(position);
      delegateHolder.bind(item);
   }

   /**
    * Implemented by MarketFragment, which passes itself as this listener.
    */
   public interface MarketListener
   {
      void onNewsSelected(@NotNull FeedItem.News news);

      void onRecentNewsSeeAll();

      void onSupportClick();

      void onRatesSeeAll();

      void onRateSelected(@NotNull RatesListItem.Rate rate);

      void onTradeListReset();
   }

   /**
    * Holder for the explore block; its two cards are wired on each bind.
    */
   public static final class ExploreViewHolder extends DelegateViewHolder
   {
      public final Function0<Unit> onDappClick;
      public final Function0<Unit> onContactSupportClick;

      @Nullable
      @Override
      public String getTag()
      {
         return null;
      }

      @Override
      public void onUnbind()
      {
      }

      /**
       * Click listeners are set again on every bind, so a recycled holder replaces the previous
       * ones instead of adding to them.
       */
      @Override
      public void bind(Object item)
      {
         RatesLoadState state = (RatesLoadState) item;
         // The superclass bind runs first, before the cards are wired.
         super.bind(state);
         MaterialCardView card = (MaterialCardView) this.itemView.findViewById(R.id.card_dapp_browser);
         // The dapp card gets a ClickCallbackInvoker built with index 0 and this holder; the
         // support card below uses index 1.
         AppExtensionsKt.setSafeOnClickListener(card, new ClickCallbackInvoker(0, this));
         MaterialCardView supportCard = (MaterialCardView) this.itemView.findViewById(R.id.card_contact_support);
         AppExtensionsKt.setSafeOnClickListener(supportCard, new ClickCallbackInvoker(1, this));
      }

      public ExploreViewHolder(@NotNull View view, @NotNull MvpDelegate<?> parentDelegate, @NotNull Function0<Unit> onDappClick, @NotNull Function0<Unit> onContactSupportClick)
      {
         super(view, parentDelegate);
         this.onDappClick = onDappClick;
         this.onContactSupportClick = onContactSupportClick;
      }
   }

   /**
    * Both checks use plain equality, so an item whose contents change also counts as a different
    * item, and DiffUtil treats it as one removal plus one insertion rather than an in-place
    * change.
    */
   public static final class ItemDiffCallback extends DiffUtil.ItemCallback
   {
      @Override
      public boolean areItemsTheSame(Object oldItem, Object newItem)
      {
         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public boolean areContentsTheSame(Object oldItem, Object newItem)
      {
         // Equal items are also reported as having equal contents, so no partial rebind takes
         // place.
         return Intrinsics.areEqual(oldItem, newItem);
      }
   }

   /**
    * Holder for the title block; beyond the superclass behaviour it reports a null tag and does
    * nothing on unbind.
    */
   public static final class TitleViewHolder extends DelegateViewHolder<RatesLoadState>
   {
      @Nullable
      @Override
      public String getTag()
      {
         return null;
      }

      @Override
      public void onUnbind()
      {
      }

      public TitleViewHolder(@NotNull View view, @NotNull MvpDelegate<?> parentDelegate)
      {
         super(view, parentDelegate);
      }
   }

   public MarketAdapter(@NotNull MvpDelegate<?> mvpDelegate, @NotNull MarketListener listener)
   {
      // AsyncDifferConfig runs the diff on a background thread and applies the result to the list
      // afterwards.
      super(new AsyncDifferConfig.Builder(new MarketAdapter.ItemDiffCallback()).build());
      this.mvpDelegate = mvpDelegate;
      this.listener = listener;
   }
}
