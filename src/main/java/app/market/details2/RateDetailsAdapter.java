/*
 * Renders the detail screen for one market rate as a RecyclerView list of RateDetailsState items.
 * Each state is mapped to a view type. onCreateViewHolder inflates the matching layout and builds
 * a DelegateViewHolder subclass, and onBindViewHolder passes the raw state to that holder's bind.
 * All holders share the adapter's MvpDelegate as their parent delegate. DiffCallback tells the
 * ListAdapter how to match old and new states when a list is submitted. The skeleton holder's
 * shimmer starts and stops as it is attached and detached, and NewsHolder acts as a MarketNewsView
 * that feeds its own nested NewsListAdapter.
 */
package app.market.details2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.MvpDelegate;
import app.market.holder.DelegateViewHolder;
import app.market.model.NewsListItem;
import app.market.model.RateDetailsState;
import app.market.model2.MarketRate;
import app.market.news.MarketNewsView;
import app.market.news.holder.NewsListAdapter;
import common.util.text.helpers.LayoutInflaterHelper;
import app.util.Extensions;

import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import r0.s.b.l;
import r0.s.c.j;

/**
 * The ListAdapter is used without type arguments, so list items come back as Object and are cast
 * to RateDetailsState in getItemViewType, in each holder's bind and in DiffCallback.
 */
public final class RateDetailsAdapter extends ListAdapter {
   public final kotlin.jvm.functions.Function0<Unit> onDetailsReconnectClick;
   public final l<NewsListItem.News, Unit> onNewsItemClick;
   public final kotlin.jvm.functions.Function0<Unit> onNewsSeeAllClick;
   public final String rateTicker;
   /**
    * This field is not final, but it is read only in onCreateViewHolder. Reassigning it affects
    * only holders created after the change, not holders that already exist.
    */
   public MvpDelegate<?> mvpDelegate;

   /**
    * The DiffCallback goes to the ListAdapter super constructor, so every submitted list is diffed
    * with it. Each argument is then passed through j.e before being stored.
    */
   public RateDetailsAdapter(String rateTicker, l<? super NewsListItem.News, Unit> onNewsItemClick, kotlin.jvm.functions.Function0<Unit> onDetailsReconnectClick, kotlin.jvm.functions.Function0<Unit> onNewsSeeAllClick, MvpDelegate<?> mvpDelegate) {
      super(new RateDetailsAdapter.DiffCallback());
      j.e(rateTicker, "rateTicker");
      j.e(onNewsItemClick, "onNewsItemClick");
      j.e(onDetailsReconnectClick, "onDetailsReconnectClick");
      j.e(onNewsSeeAllClick, "onNewsSeeAllClick");
      j.e(mvpDelegate, "mvpDelegate");
      this.rateTicker = rateTicker;
      this.onNewsItemClick = (l<NewsListItem.News, Unit>)onNewsItemClick;
      this.onDetailsReconnectClick = onDetailsReconnectClick;
      this.onNewsSeeAllClick = onNewsSeeAllClick;
      this.mvpDelegate = mvpDelegate;
   }

   // View types: 0 details, 1 skeleton, 2 news, 3 error
   @Override
   public int getItemViewType(int position) {
      int viewType;
      matched: {
         // The state-to-type mapping is Details to 0, Loading to 1, Failed to 2 and Empty to 3.
         // onCreateViewHolder() turns 2 into NewsHolder and 3 into ErrorHolder, so the two methods must change
         // together.
         RateDetailsState item = (RateDetailsState)this.getCurrentList().get(position);
         // A null entry in the current list throws NullPointerException here, before any type
         // check runs.
         Objects.requireNonNull(item);
         if(item instanceof RateDetailsState.Details) {
            viewType = 0;
         } else if(item instanceof RateDetailsState.Loading) {
            viewType = 1;
         } else if(item instanceof RateDetailsState.Failed) {
            viewType = 2;
         } else {
            // The Empty check is last, so a state that is none of Details, Loading or Failed
            // reaches the throw below instead of a default view type.
            if(!(item instanceof RateDetailsState.Empty)) {
               break matched;
            }

            viewType = 3;
         }

         return viewType;
      }

      // Reached only by a RateDetailsState subtype other than the four above. Adding a new subtype
      // needs a branch here and another in onCreateViewHolder().
      throw new NoWhenBranchMatchedException();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // Every holder made by onCreateViewHolder() is a DelegateViewHolder, so this cast holds for all view types.
      DelegateViewHolder holder = (DelegateViewHolder)viewHolder;
      j.e(holder, "holder");
      // The item is read from getCurrentList() at the bind position and handed to the holder
      // uncast. Each holder's bind casts it to RateDetailsState, and DetailsHolder casts it
      // further to Details.
      Object item = this.getCurrentList().get(position);
      j.d(item, "getItem(position)");
      holder.bind(item);
   }

   /**
    * Each view type gets its own layout: 0 uses market_item_rate_details, 1 uses the skeleton
    * layout, 2 uses market_item_news and 3 uses the error layout. Every holder receives the
    * adapter's current mvpDelegate.
    */
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      j.e(parent, "parent");
      DelegateViewHolder holder;
      // The accepted values are exactly 0 to 3, the numbers getItemViewType() produces. Anything else throws
      // IllegalArgumentException.
      if(viewType != 0) {
         if(viewType != 1) {
            if(viewType != 2) {
               if(viewType != 3) {
                  throw new IllegalArgumentException();
               }

               holder = new RateDetailsAdapter.ErrorHolder(LayoutInflaterHelper.inflate(parent, R.layout.market_item_rate_details_error, parent, false, "LayoutInflater.from(pare\u2026ils_error, parent, false)"), this.mvpDelegate);
            } else {
               holder = new RateDetailsAdapter.NewsHolder(LayoutInflaterHelper.inflate(parent, R.layout.market_item_news, parent, false, "LayoutInflater.from(pare\u2026item_news, parent, false)"), this.mvpDelegate);
            }
         } else {
            holder = new RateDetailsAdapter.SkeletonHolder(LayoutInflaterHelper.inflate(parent, R.layout.market_item_rate_details_skeleton, parent, false, "LayoutInflater.from(pare\u2026_skeleton, parent, false)"), this.mvpDelegate);
         }
      } else {
         holder = new RateDetailsAdapter.DetailsHolder(LayoutInflaterHelper.inflate(parent, R.layout.market_item_rate_details, parent, false, "LayoutInflater.from(pare\u2026e_details, parent, false)"), this.mvpDelegate);
      }

      return holder;
   }

   /**
    * The shimmer is started here as well as at the end of SkeletonHolder.bind. A recycled skeleton
    * that is reattached without being rebound therefore resumes its animation.
    */
   @Override
   public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
      j.e((DelegateViewHolder)holder, "holder");
      if(holder instanceof RateDetailsAdapter.SkeletonHolder) {
         View itemView = holder.itemView;
         j.d(itemView, "holder.itemView");
         ((ShimmerLayout)itemView.findViewById(R.id.shimmer_rate_details)).startShimmerAnimation();
      }

   }

   /**
    * This stops the shimmer when the skeleton row leaves the window, pairing with the start in
    * onViewAttachedToWindow. Other holder types are left alone.
    */
   @Override
   public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
      j.e((DelegateViewHolder)holder, "holder");
      if(holder instanceof RateDetailsAdapter.SkeletonHolder) {
         View itemView = holder.itemView;
         j.d(itemView, "holder.itemView");
         ((ShimmerLayout)itemView.findViewById(R.id.shimmer_rate_details)).stopShimmerAnimation();
      }

   }

   /**
    * bind fills up to six stat rows. Each row is a value text, a title and a separator. A row is
    * shown with formatted text when its source field is non-null, and all three views are set to
    * GONE when it is null. Both branches set visibility explicitly because holders are recycled: a
    * row hidden for one item must be made visible again when a later item has the value.
    */
   public static final class DetailsHolder extends DelegateViewHolder {
      public DetailsHolder(View view, MvpDelegate parentDelegate) {
         super(view, parentDelegate);
         j.e(view, "view");
         j.e(parentDelegate, "parentDelegate");
      }

      @Override
      public void bind(Object item) {
         j.e((RateDetailsState)item, "item");
         super.bind(item);
         RateDetailsState.Details detailsItem = (RateDetailsState.Details)item;
         View itemView;
         TextView textView;
         Context context;
         String changeText;
         // totalValue drives the text_market_high row. The value is formatted through
         // formatDecimal with arguments 0, false, 3 and joined with rateDetails.fiatName via the
         // two-strings placeholder.
         if(detailsItem.rateDetails.totalValue == null) {
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_market_high);
            j.d(textView, "itemView.text_market_high");
            textView.setVisibility(View.GONE);
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_high_title);
            j.d(textView, "itemView.text_high_title");
            textView.setVisibility(View.GONE);
            LayoutInflaterHelper.setViewVisibility(this.y, "itemView", R.id.separator_high, "itemView.separator_high", View.GONE);
         } else {
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_market_high);
            j.d(textView, "itemView.text_market_high");
            itemView = this.y;
            j.d(itemView, "itemView");
            textView.setText(itemView.getContext().getString(R.string.two_strings_placeholder, Extensions.formatDecimal(detailsItem.rateDetails.totalValue, 0, false, 3), detailsItem.rateDetails.fiatName));
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_market_high);
            j.d(textView, "itemView.text_market_high");
            textView.setVisibility(View.VISIBLE);
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_high_title);
            j.d(textView, "itemView.text_high_title");
            textView.setVisibility(View.VISIBLE);
            LayoutInflaterHelper.setViewVisibility(this.y, "itemView", R.id.separator_high, "itemView.separator_high", View.VISIBLE);
         }

         // costBasis drives the text_market_low row. It uses the same formatDecimal arguments and
         // the same fiatName suffix as the row above.
         if(detailsItem.rateDetails.costBasis == null) {
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_market_low);
            j.d(textView, "itemView.text_market_low");
            textView.setVisibility(View.GONE);
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_low_title);
            j.d(textView, "itemView.text_low_title");
            textView.setVisibility(View.GONE);
            LayoutInflaterHelper.setViewVisibility(this.y, "itemView", R.id.separator_low, "itemView.separator_low", View.GONE);
         } else {
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_market_low);
            j.d(textView, "itemView.text_market_low");
            itemView = this.y;
            j.d(itemView, "itemView");
            textView.setText(itemView.getContext().getString(R.string.two_strings_placeholder, Extensions.formatDecimal(detailsItem.rateDetails.costBasis, 0, false, 3), detailsItem.rateDetails.fiatName));
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_market_low);
            j.d(textView, "itemView.text_market_low");
            textView.setVisibility(View.VISIBLE);
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_low_title);
            j.d(textView, "itemView.text_low_title");
            textView.setVisibility(View.VISIBLE);
            LayoutInflaterHelper.setViewVisibility(this.y, "itemView", R.id.separator_low, "itemView.separator_low", View.VISIBLE);
         }

         // The text always shows the magnitude of change24h. Direction is carried only by the text
         // color and the arrow drawable set below.
         BigDecimal absoluteChange = detailsItem.marketRate.change24h.abs();
         j.d(absoluteChange, "detailsItem.marketRate.c\u20264h\n                .abs()");
         byte precision;
         // BigDecimal.TEN.pow(2) is 100. A change24h of 150 selects precision 0, while 12.5
         // selects precision 1, so large moves are shown without a fractional digit.
         if(detailsItem.marketRate.change24h.compareTo(BigDecimal.TEN.pow(2)) >= 0) {
            precision = 0;
         } else {
            precision = 1;
         }

         changeText = Extensions.formatDecimal(absoluteChange, precision, false, 2);
         itemView = this.y;
         j.d(itemView, "itemView");
         textView = (TextView)itemView.findViewById(R.id.text_market_price_change);
         j.d(textView, "itemView.text_market_price_change");
         itemView = this.y;
         j.d(itemView, "itemView");
         textView.setText(itemView.getContext().getString(R.string.percent_placeholder, changeText));
         // Only a strictly negative change takes the down arrow and the negative color. A change
         // of exactly zero falls to the else branch and is shown with the up arrow and the
         // positive color.
         if(detailsItem.marketRate.change24h.compareTo(BigDecimal.ZERO) < 0) {
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_market_price_change);
            itemView = this.y;
            j.d(itemView, "itemView");
            context = itemView.getContext();
            textView.setTextColor(context.getColor(R.color.negative_rate_color));
            itemView = this.y;
            j.d(itemView, "itemView");
            ((TextView)itemView.findViewById(R.id.text_market_price_change)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_rate_arrow_down, 0, 0, 0);
         } else {
            itemView = this.y;
            j.d(itemView, "itemView");
            ((TextView)itemView.findViewById(R.id.text_market_price_change)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_rate_arrow_up, 0, 0, 0);
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_market_price_change);
            itemView = this.y;
            j.d(itemView, "itemView");
            context = itemView.getContext();
            textView.setTextColor(context.getColor(R.color.positive_rate_color));
         }

         itemView = this.y;
         j.d(itemView, "itemView");
         TextView rankView = (TextView)itemView.findViewById(R.id.text_market_market_rank);
         j.d(rankView, "itemView.text_market_market_rank");
         // The market rank is shown with a leading hash, so a marketRank of 5 becomes "#5".
         rankView.setText("#" + detailsItem.marketRate.marketRank);
         // profit drives the text_market_volume row and its separator_market_volume. Formatting
         // matches the high and low rows.
         if(detailsItem.rateDetails.profit == null) {
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_market_volume);
            j.d(textView, "itemView.text_market_volume");
            textView.setVisibility(View.GONE);
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_volume_title);
            j.d(textView, "itemView.text_volume_title");
            textView.setVisibility(View.GONE);
            LayoutInflaterHelper.setViewVisibility(this.y, "itemView", R.id.separator_market_volume, "itemView.separator_market_volume", View.GONE);
         } else {
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_market_volume);
            j.d(textView, "itemView.text_market_volume");
            itemView = this.y;
            j.d(itemView, "itemView");
            textView.setText(itemView.getContext().getString(R.string.two_strings_placeholder, Extensions.formatDecimal(detailsItem.rateDetails.profit, 0, false, 3), detailsItem.rateDetails.fiatName));
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_market_volume);
            j.d(textView, "itemView.text_market_volume");
            textView.setVisibility(View.VISIBLE);
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_volume_title);
            j.d(textView, "itemView.text_volume_title");
            textView.setVisibility(View.VISIBLE);
            LayoutInflaterHelper.setViewVisibility(this.y, "itemView", R.id.separator_market_volume, "itemView.separator_market_volume", View.VISIBLE);
         }

         // Market cap is read from marketRate rather than rateDetails. It is converted through
         // formatFiatValue using marketCapUsd and selectedFiatRate, and it is suffixed with
         // marketRate.selectedFiatName instead of rateDetails.fiatName.
         if(detailsItem.marketRate.marketCapUsd == null) {
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_market_market_cap);
            j.d(textView, "itemView.text_market_market_cap");
            textView.setVisibility(View.GONE);
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_market_cap_title);
            j.d(textView, "itemView.text_market_cap_title");
            textView.setVisibility(View.GONE);
            LayoutInflaterHelper.setViewVisibility(this.y, "itemView", R.id.separator_market_cap, "itemView.separator_market_cap", View.GONE);
         } else {
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_market_market_cap);
            j.d(textView, "itemView.text_market_market_cap");
            itemView = this.y;
            j.d(itemView, "itemView");
            context = itemView.getContext();
            MarketRate marketRate = detailsItem.marketRate;
            textView.setText(context.getString(R.string.two_strings_placeholder, new Object[]{LayoutInflaterHelper.formatFiatValue(marketRate.marketCapUsd, marketRate.selectedFiatRate, "detailsItem.marketRate.m\u2026ketRate.selectedFiatRate)", 0, false, 3), detailsItem.marketRate.selectedFiatName}));
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_market_market_cap);
            j.d(textView, "itemView.text_market_market_cap");
            textView.setVisibility(View.VISIBLE);
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_market_cap_title);
            j.d(textView, "itemView.text_market_cap_title");
            textView.setVisibility(View.VISIBLE);
            LayoutInflaterHelper.setViewVisibility(this.y, "itemView", R.id.separator_market_cap, "itemView.separator_market_cap", View.VISIBLE);
         }

         // Supply values go through formatSupply with arguments 0, false, 0, 7 and are suffixed
         // with the coin's ticker instead of a fiat name.
         if(detailsItem.marketRate.totalSupply == null) {
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_market_total_supply);
            j.d(textView, "itemView.text_market_total_supply");
            textView.setVisibility(View.GONE);
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_total_supply_title);
            j.d(textView, "itemView.text_total_supply_title");
            textView.setVisibility(View.GONE);
            LayoutInflaterHelper.setViewVisibility(this.y, "itemView", R.id.separator_total_supply, "itemView.separator_total_supply", View.GONE);
         } else {
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_market_total_supply);
            j.d(textView, "itemView.text_market_total_supply");
            itemView = this.y;
            j.d(itemView, "itemView");
            textView.setText(itemView.getContext().getString(R.string.two_strings_placeholder, Extensions.formatSupply(detailsItem.marketRate.totalSupply, 0, false, 0, 7), detailsItem.marketRate.ticker));
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_market_total_supply);
            j.d(textView, "itemView.text_market_total_supply");
            textView.setVisibility(View.VISIBLE);
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_total_supply_title);
            j.d(textView, "itemView.text_total_supply_title");
            textView.setVisibility(View.VISIBLE);
            LayoutInflaterHelper.setViewVisibility(this.y, "itemView", R.id.separator_total_supply, "itemView.separator_total_supply", View.VISIBLE);
         }

         if(detailsItem.marketRate.maxSupply == null) {
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_market_max_supply);
            j.d(textView, "itemView.text_market_max_supply");
            textView.setVisibility(View.GONE);
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_max_supply_title);
            j.d(textView, "itemView.text_max_supply_title");
            textView.setVisibility(View.GONE);
            // The max supply row toggles separator_total_supply, the same separator the total
            // supply block just set. Because this block runs last, maxSupply decides that
            // separator's final visibility.
            LayoutInflaterHelper.setViewVisibility(this.y, "itemView", R.id.separator_total_supply, "itemView.separator_total_supply", View.GONE);
         } else {
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_market_max_supply);
            j.d(textView, "itemView.text_market_max_supply");
            itemView = this.y;
            j.d(itemView, "itemView");
            textView.setText(itemView.getContext().getString(R.string.two_strings_placeholder, Extensions.formatSupply(detailsItem.marketRate.maxSupply, 0, false, 0, 7), detailsItem.marketRate.ticker));
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_market_max_supply);
            j.d(textView, "itemView.text_market_max_supply");
            textView.setVisibility(View.VISIBLE);
            itemView = this.y;
            j.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.text_max_supply_title);
            j.d(textView, "itemView.text_max_supply_title");
            textView.setVisibility(View.VISIBLE);
            LayoutInflaterHelper.setViewVisibility(this.y, "itemView", R.id.separator_total_supply, "itemView.separator_total_supply", View.VISIBLE);
         }

      }

      /**
       * Returns null, unlike NewsHolder, whose getTag returns its simple class name.
       */
      @Override
      public String getTag() {
         return null;
      }

      @Override
      public void onUnbind() {
      }
   }

   /**
    * Both methods treat two states of the same kind (Loading, Empty or Failed) as matching, and
    * any pair of different kinds as not matching. For example, Loading against Failed skips every
    * branch and returns false. Only Details pairs are compared by field.
    */
   public static final class DiffCallback extends DiffUtil.ItemCallback {
      @Override
      public boolean areItemsTheSame(Object oldObject, Object newObject) {
         RateDetailsState oldItem = (RateDetailsState)oldObject;
         RateDetailsState newItem = (RateDetailsState)newObject;
         j.e(oldItem, "oldItem");
         j.e(newItem, "newItem");
         boolean same = true;
         // Two Details states count as the same item according to j.a on their marketRate.name.
         // Other fields are left to areContentsTheSame.
         if(oldItem instanceof RateDetailsState.Details && newItem instanceof RateDetailsState.Details) {
            return j.a(((RateDetailsState.Details)oldItem).marketRate.name, ((RateDetailsState.Details)newItem).marketRate.name);
         }

         // The combined condition is false only when both states are Loading. In that case same
         // stays true; every other pairing is checked for Empty or Failed, and false is returned
         // if neither matches.
         if(!(oldItem instanceof RateDetailsState.Loading) || !(newItem instanceof RateDetailsState.Loading)) {
            if(oldItem instanceof RateDetailsState.Empty && newItem instanceof RateDetailsState.Empty) {
               return true;
            }

            if(oldItem instanceof RateDetailsState.Failed && newItem instanceof RateDetailsState.Failed) {
               return true;
            }

            same = false;
         }

         return same;
      }

      @Override
      public boolean areContentsTheSame(Object oldObject, Object newObject) {
         RateDetailsState oldItem = (RateDetailsState)oldObject;
         RateDetailsState newItem = (RateDetailsState)newObject;
         j.e(oldItem, "oldItem");
         j.e(newItem, "newItem");
         boolean same = true;
         // Two Details states are compared as whole objects with j.a. For the stateless kinds, a
         // same-kind pair is always reported as unchanged, so it is never rebound by a diff.
         if(oldItem instanceof RateDetailsState.Details && newItem instanceof RateDetailsState.Details) {
            return j.a(oldItem, newItem);
         }

         if(!(oldItem instanceof RateDetailsState.Loading) || !(newItem instanceof RateDetailsState.Loading)) {
            if(oldItem instanceof RateDetailsState.Empty && newItem instanceof RateDetailsState.Empty) {
               return true;
            }

            if(oldItem instanceof RateDetailsState.Failed && newItem instanceof RateDetailsState.Failed) {
               return true;
            }

            same = false;
         }

         return same;
      }
   }

   /**
    * This is an inner, non-static class, so it can reach the enclosing adapter's fields. The
    * adapter field keeps an explicit reference to that instance.
    */
   public final class ErrorHolder extends DelegateViewHolder {
      public final RateDetailsAdapter adapter = RateDetailsAdapter.this;

      public ErrorHolder(View view, MvpDelegate<?> parentDelegate) {
         super(view, parentDelegate);
         j.e(view, "view");
         j.e(parentDelegate, "parentDelegate");
      }

      @Override
      public void bind(Object item) {
         j.e((RateDetailsState)item, "item");
         super.bind(item);
         View itemView = this.y;
         j.d(itemView, "itemView");
         MaterialButton reconnectButton = (MaterialButton)itemView.findViewById(R.id.button_reconnect);
         j.d(reconnectButton, "itemView.button_reconnect");
         // A new OnRetryAction is built on every bind and replaces the reconnect button's previous
         // listener. A recycled holder therefore never keeps a listener from an earlier bind.
         Extensions.setSafeOnClickListener(reconnectButton, new OnRetryAction(this));
      }

      @Override
      public String getTag() {
         return null;
      }

      @Override
      public void onUnbind() {
      }
   }

   public static final class SkeletonHolder extends DelegateViewHolder {
      public SkeletonHolder(View view, MvpDelegate parentDelegate) {
         super(view, parentDelegate);
         j.e(view, "view");
         j.e(parentDelegate, "parentDelegate");
      }

      @Override
      public void bind(Object item) {
         j.e((RateDetailsState)item, "item");
         super.bind(item);
         // The shimmer is configured on every bind with a mask width of 0.3, a 2000 ms cycle and a
         // 45 degree angle, then started. onViewDetachedFromWindow is the place that stops it.
         View itemView = this.y;
         j.d(itemView, "itemView");
         ((ShimmerLayout)itemView.findViewById(R.id.shimmer_rate_details)).setMaskWidth(0.3F);
         itemView = this.y;
         j.d(itemView, "itemView");
         ((ShimmerLayout)itemView.findViewById(R.id.shimmer_rate_details)).setShimmerColor(Color.parseColor("#4DFFFFFF"));
         itemView = this.y;
         j.d(itemView, "itemView");
         ((ShimmerLayout)itemView.findViewById(R.id.shimmer_rate_details)).setShimmerAnimationDuration(2000);
         itemView = this.y;
         j.d(itemView, "itemView");
         ((ShimmerLayout)itemView.findViewById(R.id.shimmer_rate_details)).setShimmerAngle(45);
         itemView = this.y;
         j.d(itemView, "itemView");
         ((ShimmerLayout)itemView.findViewById(R.id.shimmer_rate_details)).startShimmerAnimation();
      }

      @Override
      public String getTag() {
         return null;
      }

      @Override
      public void onUnbind() {
      }
   }

   /**
    * This is an inner class so it can read onNewsItemClick from the outer adapter. It also
    * implements MarketNewsView, so news results and errors are pushed into this row through
    * showNewsList, showLoadingError and hideLoadingError.
    */
   public final class NewsHolder extends DelegateViewHolder implements MarketNewsView {
      public final String tag;
      public final NewsListAdapter newsAdapter;

      public final RateDetailsAdapter adapter = RateDetailsAdapter.this;

      public NewsHolder(View view, MvpDelegate<?> parentDelegate) {
         super(view, parentDelegate);
         j.e(view, "view");
         j.e(parentDelegate, "parentDelegate");
         // The tag is the simple class name, "NewsHolder". It is the only holder here whose getTag
         // is not null.
         this.tag = RateDetailsAdapter.NewsHolder.class.getSimpleName();
         // One NewsListAdapter is created per holder and reused across binds. News item clicks go
         // straight to the outer adapter's onNewsItemClick callback.
         this.newsAdapter = new NewsListAdapter(RateDetailsAdapter.this.onNewsItemClick);
      }

      /**
       * Undoes showLoadingError: the list becomes visible, the error layout is hidden, and the
       * reconnect listener is cleared so a stale reconnect callback cannot fire after recovery.
       */
      public final void restoreNewsView() {
         View itemView = this.y;
         j.d(itemView, "itemView");
         RecyclerView newsList = (RecyclerView)itemView.findViewById(R.id.list_news);
         j.d(newsList, "itemView.list_news");
         newsList.setVisibility(View.VISIBLE);
         LayoutInflaterHelper.setViewVisibility(this.y, "itemView", R.id.layout_error, "itemView.layout_error", View.GONE);
         itemView = this.y;
         j.d(itemView, "itemView");
         ((MaterialButton)itemView.findViewById(R.id.button_reconnect)).setOnClickListener(null);
      }

      /**
       * A fresh vertical LinearLayoutManager is set on every bind, and the same newsAdapter is
       * reattached. Unlike the other holders, super.bind runs only after the list, the see-all
       * listener and the title have been set up.
       */
      @Override
      public void bind(Object item) {
         j.e((RateDetailsState)item, "item");
         View itemView = this.y;
         j.d(itemView, "itemView");
         RecyclerView newsList = (RecyclerView)itemView.findViewById(R.id.list_news);
         j.d(newsList, "itemView.list_news");
         itemView = this.y;
         j.d(itemView, "itemView");
         itemView.getContext();
         newsList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
         itemView = this.y;
         j.d(itemView, "itemView");
         newsList = (RecyclerView)itemView.findViewById(R.id.list_news);
         j.d(newsList, "itemView.list_news");
         newsList.setAdapter(this.newsAdapter);
         itemView = this.y;
         j.d(itemView, "itemView");
         TextView textView = (TextView)itemView.findViewById(R.id.button_see_all);
         j.d(textView, "itemView.button_see_all");
         // A new OnNewsAction wrapping this holder is attached to the see-all button on each bind,
         // replacing any listener from an earlier bind.
         Extensions.setSafeOnClickListener(textView, new OnNewsAction(this));
         itemView = this.y;
         j.d(itemView, "itemView");
         textView = (TextView)itemView.findViewById(R.id.text_news_title);
         j.d(textView, "itemView.text_news_title");
         itemView = this.y;
         j.d(itemView, "itemView");
         textView.setText(itemView.getContext().getString(R.string.market_related_news_title));
         super.bind(item);
      }

      @Override
      public String getTag() {
         return this.tag;
      }

      /**
       * Delegates to restoreNewsView, so hiding the error and restoring the list share a single
       * code path.
       */
      @Override
      public void hideLoadingError() {
         this.restoreNewsView();
      }

      @Override
      public void onUnbind() {
      }

      @Override
      public void showLoadingError(kotlin.jvm.functions.Function0<Unit> onReconnectClick) {
         j.e(onReconnectClick, "onReconnectClick");
         View itemView = this.y;
         j.d(itemView, "itemView");
         RecyclerView newsList = (RecyclerView)itemView.findViewById(R.id.list_news);
         j.d(newsList, "itemView.list_news");
         // The list is set to INVISIBLE rather than GONE, so it keeps its space while the error
         // layout is shown.
         newsList.setVisibility(View.INVISIBLE);
         LayoutInflaterHelper.setViewVisibility(this.y, "itemView", R.id.layout_error, "itemView.layout_error", View.VISIBLE);
         itemView = this.y;
         j.d(itemView, "itemView");
         MaterialButton reconnectButton = (MaterialButton)itemView.findViewById(R.id.button_reconnect);
         j.d(reconnectButton, "itemView.button_reconnect");
         // The reconnect button gets a ShowContentAction that holds both this holder and the given
         // callback. restoreNewsView later clears this listener.
         Extensions.setSafeOnClickListener(reconnectButton, new ShowContentAction(this, onReconnectClick));
      }

      @Override
      public void showNewsList(List<? extends NewsListItem> items) {
         j.e(items, "items");
         View itemView = this.y;
         j.d(itemView, "itemView");
         ConstraintLayout newsRoot = (ConstraintLayout)itemView.findViewById(R.id.layout_news_root);
         j.d(newsRoot, "itemView.layout_news_root");
         byte visibility;
         // An empty list hides the whole news root, title and see-all button included. A non-empty
         // list makes it visible again.
         if(items.isEmpty()) {
            visibility = View.GONE;
         } else {
            visibility = View.VISIBLE;
         }

         newsRoot.setVisibility(visibility);
         // The list is still submitted when empty, so old news does not stay in the nested adapter
         // while the root is hidden. No commit callback is passed.
         this.newsAdapter.submitList((List<NewsListItem>)items, null);
      }
   }
}
