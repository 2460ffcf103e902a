/*
 * Shows rate rows delivered as PagingData, which PagingDataAdapter diffs with RatesDiffCallback
 * when new data is submitted. Holder creation and the shimmer start and stop on attach and detach
 * work as in RatesListAdapter: type 0 gives a RateViewHolder wired to onRatesItemClick, and type 1
 * gives a SkeletonViewHolder.
 */
package app.market.rates2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.market.holder.ItemViewHolder;
import app.market.model.RatesListItem;

import com.dordeza.android.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

import androidx.paging.PagingDataAdapter;

import kotlin.Unit;
import r0.s.b.l;
import r0.s.c.j;

public final class RatesPagingAdapter
        extends
        PagingDataAdapter<RatesListItem, ItemViewHolder>
{
    @NonNull
    public final l<RatesListItem.Rate, Unit> onRatesItemClick;

    public RatesPagingAdapter( @NonNull final l<? super RatesListItem.Rate, Unit> onRatesItemClick )
    {
        // PagingDataAdapter takes the item callback directly and builds its own differ, unlike the
        // explicit AsyncDifferConfig in RatesListAdapter.
        super( new RatesDiffCallback() );
        j.e( onRatesItemClick, "onRatesItemClick" );
        // Same unchecked cast as in RatesListAdapter.
        this.onRatesItemClick = (l<RatesListItem.Rate, Unit>) onRatesItemClick;
    }

    @Override
    public void onBindViewHolder( @NonNull final ItemViewHolder itemViewHolder, final int position )
    {
        j.e( itemViewHolder, "holder" );
        // getItem() also reports the access to Paging, which can trigger loading more pages. It
        // returns null for a placeholder that is not loaded yet, so bind() then receives null.
        itemViewHolder.bind( getItem( position ) );
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder( @NonNull final ViewGroup parent, final int viewType )
    {
        j.e( parent, "parent" );
        if ( viewType == 0 )
        {
            return new RateViewHolder( LayoutInflater.from( parent.getContext() )
                                                     .inflate( R.layout.rates_list_item, parent, false ), (kotlin.jvm.functions.Function1) onRatesItemClick );
        }
        else if ( viewType == 1 )
        {
            return new SkeletonViewHolder( LayoutInflater.from( parent.getContext() )
                                                         .inflate( R.layout.rates_list_item_skeleton, parent, false ) );
        }
        // View types other than 0 and 1 are rejected.
        throw new IllegalArgumentException();
    }

    @Override
    public void onViewAttachedToWindow( @NonNull final ItemViewHolder holder )
    {
        j.e( holder, "holder" );
        // Starts the shimmer on attach; the matching stop runs on detach.
        if ( holder instanceof SkeletonViewHolder )
        {
            ( (ShimmerLayout) holder.itemView.findViewById( R.id.layout_skeleton_shimmer ) ).startShimmerAnimation();
        }
    }

    @Override
    public void onViewDetachedFromWindow( @NonNull final ItemViewHolder holder )
    {
        j.e( holder, "holder" );
        // As in onViewAttachedToWindow(), only skeleton holders are touched.
        if ( holder instanceof SkeletonViewHolder )
        {
            ( (ShimmerLayout) holder.itemView.findViewById( R.id.layout_skeleton_shimmer ) ).stopShimmerAnimation();
        }
    }
}
