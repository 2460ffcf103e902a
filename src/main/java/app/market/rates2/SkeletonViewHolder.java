/*
 * Styles a placeholder row. bind() ignores its item, so null is handled the same way. It sets a
 * fixed mask width, shimmer color, duration and angle on the layout_skeleton_shimmer layout found
 * through y, starts it, and tints the skeleton chart with skeleton_color over a gradient fill.
 */
package app.market.rates2;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.Nullable;

import app.market.holder.ItemViewHolder;
import app.market.model.RatesListItem;

import com.dordeza.android.R;
import com.dordeza.android.presentation.views.ChartView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import r0.s.c.j;

public final class SkeletonViewHolder
        extends
        ItemViewHolder
{

    public SkeletonViewHolder( View view )
    {
        super( view );
        j.e( view, "view" );
    }

    @Override
    public void bind( @Nullable final RatesListItem item )
    {
        // Each step looks layout_skeleton_shimmer up again on y, which returns the same view, so
        // all settings land on one ShimmerLayout.
        ShimmerLayout view1 = (ShimmerLayout) y.findViewById( R.id.layout_skeleton_shimmer );
        view1.setMaskWidth( 0.45f );
        ShimmerLayout view2 = (ShimmerLayout) y.findViewById( R.id.layout_skeleton_shimmer );
        // #40FFFFFF is ARGB: white at alpha 0x40, 64 of 255, about 25% opacity.
        view2.setShimmerColor( Color.parseColor( "#40FFFFFF" ) );
        ShimmerLayout view3 = (ShimmerLayout) y.findViewById( R.id.layout_skeleton_shimmer );
        view3.setShimmerAnimationDuration( 1500 );
        ShimmerLayout view4 = (ShimmerLayout) y.findViewById( R.id.layout_skeleton_shimmer );
        view4.setShimmerAngle( 45 );
        ( (ShimmerLayout) y.findViewById( R.id.layout_skeleton_shimmer ) ).startShimmerAnimation();

        // The same color feeds both the chart line and the gradient fill.
        int skeletonChartColor = y.getContext()
                                  .getColor( R.color.skeleton_color );
        ChartView chartView = (ChartView) y.findViewById( R.id.view_skeleton_chart );
        chartView.setChartColor( skeletonChartColor );
        // setAlphaComponent sets alpha to 240 of 255, about 94% opaque, for the top stop; the fill
        // fades to transparent at the bottom.
        chartView.setFillDrawable(
                new GradientDrawable( GradientDrawable.Orientation.TOP_BOTTOM, new int[] { androidx.core.graphics.ColorUtils.setAlphaComponent( skeletonChartColor, 240 ),
                                                                                          Color.TRANSPARENT } ) );
    }
}
