/*
 * Skeleton placeholder row: each bind configures the row's shimmer layout and starts its
 * animation, ignoring the item, so binding works even for a null entry.
 */
package app.market.news.holder;

import android.graphics.Color;
import android.view.View;

import app.market.holder.NewsViewHolder;
import app.market.model.NewsListItem;

import com.dordeza.android.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

import r0.s.c.j;

/**
 * Холдер заглушки.
 */
public final class SkeletonHolder extends NewsViewHolder {

	public SkeletonHolder(View view) {
		super(view);
	}

	/**
	 * Настраивает и запускает мерцание заглушки.
	 */
	@Override
	public void bind(NewsListItem item) {

		// The shimmer layout is looked up again for each setting; all settings precede the start
		// call below.
		View view = this.itemView;
		j.d(view, "itemView");
		((ShimmerLayout) view.findViewById(R.id.layout_skeleton_shimmer)).setMaskWidth(0.45f);

		View view2 = this.itemView;
		j.d(view2, "itemView");
		((ShimmerLayout) view2.findViewById(R.id.layout_skeleton_shimmer)).setShimmerColor(Color.parseColor("#40FFFFFF"));

		View view3 = this.itemView;
		j.d(view3, "itemView");
		((ShimmerLayout) view3.findViewById(R.id.layout_skeleton_shimmer)).setShimmerAnimationDuration(1500);

		View view4 = this.itemView;
		j.d(view4, "itemView");
		((ShimmerLayout) view4.findViewById(R.id.layout_skeleton_shimmer)).setShimmerAngle(45);

		// The adapters also start the shimmer on attach; starting here too covers a row rebound
		// while it stays attached.
		View view5 = this.itemView;
		j.d(view5, "itemView");
		((ShimmerLayout) view5.findViewById(R.id.layout_skeleton_shimmer)).startShimmerAnimation();
	}
}
