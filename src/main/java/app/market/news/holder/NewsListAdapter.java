/*
 * Shows an in-memory news list through ListAdapter, with NewsItemDiffCallback deciding which rows
 * change when a new list is submitted. Each entry's getTypeIndex picks the view type,
 * onCreateViewHolder turns that type into a news or skeleton holder, and onBindViewHolder hands
 * the entry at the same position to the holder's bind. Skeleton rows start their shimmer when
 * attached to the window and stop it when detached.
 */
package app.market.news.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dordeza.android.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

import app.market.holder.NewsViewHolder;
import app.market.model.NewsListItem;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import r0.s.b.l;
import r0.s.c.j;

public final class NewsListAdapter extends ListAdapter {

  /**
   * Click callback handed unchanged to every news row holder created for type 0.
   */
  public final l<NewsListItem.News, Unit> onNewsItemClick;

  public NewsListAdapter(l<? super NewsListItem.News, Unit> onNewsItemClick) {
    super(new NewsItemDiffCallback());
    this.onNewsItemClick = (l<NewsListItem.News, Unit>) onNewsItemClick;
  }

  @Override
  public int getItemViewType(int position) {
	// The index returned here must be one onCreateViewHolder handles, that is 0 or 1.
	return ((NewsListItem) getCurrentList().get(position)).getTypeIndex();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holderMarket, int position) {
	NewsViewHolder holder = (NewsViewHolder) holderMarket;
	j.e(holder, "holderMarket");
	holder.bind((NewsListItem) getCurrentList().get(position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	j.e(parent, "parent");
	switch (viewType) {
	  case 0:
		return new app.market.news.holder.NewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_item, parent, false), (kotlin.jvm.functions.Function1) onNewsItemClick);
	  case 1:
		return new SkeletonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_item_skeleton, parent, false));
	}
	// Any other type, such as 2, reaches this throw.
	throw new IllegalArgumentException();
  }

  /**
   * Запускает мерцание у заглушки.
   */
  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holderMarket) {
	RecyclerView.ViewHolder holder = (NewsViewHolder) holderMarket;
	j.e(holder, "holderMarket");
	// Only skeleton rows carry the shimmer layout looked up below.
	if (holder instanceof SkeletonHolder) {
	  View view = holder.itemView;
	  j.d(view, "holderMarket.itemView");
	  ((ShimmerLayout) view.findViewById(R.id.layout_skeleton_shimmer)).startShimmerAnimation();
	}
  }

  /**
   * Останавливает мерцание у заглушки.
   */
  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holderMarket) {
	RecyclerView.ViewHolder holder = (NewsViewHolder) holderMarket;
	j.e(holder, "holderMarket");
	if (holder instanceof SkeletonHolder) {
	  View view = holder.itemView;
	  j.d(view, "holderMarket.itemView");
	  ((ShimmerLayout) view.findViewById(R.id.layout_skeleton_shimmer)).stopShimmerAnimation();
	}
  }
}
