/*
 * Shows the paged news feed: PagingDataAdapter supplies entries page by page and
 * NewsItemDiffCallback matches old and new rows. A position whose entry is not loaded yet gets the
 * skeleton view type, so placeholders render as shimmering skeleton rows until data arrives.
 * onCreateViewHolder maps type 0 to a news row with the click callback, 1 to a skeleton row and 2
 * to a header row, and onBindViewHolder passes the entry, possibly null, to the holder's bind.
 */
package app.market.news.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dordeza.android.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

import app.market.model.NewsListItem;

import androidx.paging.PagingDataAdapter;

import kotlin.Unit;
import r0.s.b.l;
import r0.s.c.j;

/**
 * Основной адаптер списка новостей.
 */
public final class NewsPagedAdapter extends PagingDataAdapter {

	/**
	 * Shared by all news row holders this adapter creates.
	 */
	public final l<NewsListItem.News, Unit> onNewsItemClick;

	public NewsPagedAdapter(l<? super NewsListItem.News, Unit> onNewsItemClick) {
		super(new NewsItemDiffCallback());
		j.e(onNewsItemClick, "onNewsItemClick");
		this.onNewsItemClick = (l<NewsListItem.News, Unit>) onNewsItemClick;
	}

	/**
	 * Для ещё не загруженных элементов показывается заглушка.
	 */
	@Override
	public int getItemViewType(int position) {
		NewsListItem item = (NewsListItem) getItem(position);
		// getItem yields null for a placeholder position, e.g. item 40 of a page not fetched yet,
		// which maps to type 1.
		return item != null ? item.getTypeIndex() : 1;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holderMarket, int position) {
		app.market.holder.NewsViewHolder holder = (app.market.holder.NewsViewHolder) holderMarket;
		j.e(holder, "holderMarket");
		// The item may be null here; SkeletonHolder and NewsHeaderHolder both ignore it in bind.
		holder.bind((NewsListItem) getItem(position));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		j.e(parent, "parent");
		switch (viewType) {
			case 0:
				return new NewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_item, parent, false), (kotlin.jvm.functions.Function1) onNewsItemClick);
			case 1:
				return new SkeletonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_item_skeleton, parent, false));
			case 2:
				return new NewsHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_item_header, parent, false));
			default:
				// Types outside 0 to 2 have no layout and fail here.
				throw new IllegalArgumentException();
		}
	}

	/**
	 * Запускает мерцание у заглушки.
	 */
	@Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holderMarket) {
		RecyclerView.ViewHolder holder = holderMarket;
		j.e(holder, "holderMarket");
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
		RecyclerView.ViewHolder holder = holderMarket;
		j.e(holder, "holderMarket");
		if (holder instanceof SkeletonHolder) {
			View view = holder.itemView;
			j.d(view, "holderMarket.itemView");
			((ShimmerLayout) view.findViewById(R.id.layout_skeleton_shimmer)).stopShimmerAnimation();
		}
	}
}
