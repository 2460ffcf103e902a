/*
 * Shows a complete list of rate rows. A submitted list is diffed against the previous one with
 * RatesDiffCallback, and then each position is typed, given a holder and bound. Rate items map to
 * a RateViewHolder wired to onRatesItemClick, and Header items map to a SkeletonViewHolder.
 * Skeleton rows start their shimmer when attached to the window and stop it when detached.
 */
package app.market.rates2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.market.holder.ItemViewHolder;
import app.market.model.RatesListItem;

import com.dordeza.android.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

import kotlin.NoWhenBranchMatchedException;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import r0.s.b.l;
import r0.s.c.j;

public final class RatesListAdapter
        extends
        ListAdapter<RatesListItem, ItemViewHolder>
{
    @NonNull
    public final l<RatesListItem.Rate, Unit> onRatesItemClick;

    public RatesListAdapter( @NonNull final l<? super RatesListItem.Rate, Unit> onRatesItemClick )
    {
        // Built with only the diff callback, so AsyncDifferConfig uses its default background
        // executor for the diff work.
        super( new androidx.recyclerview.widget.AsyncDifferConfig.Builder<>( new RatesDiffCallback() ).build() );
        j.e( onRatesItemClick, "onRatesItemClick" );
        // Unchecked cast from the wildcard parameter type; onCreateViewHolder later passes the
        // field on as a raw Function1.
        this.onRatesItemClick = (l<RatesListItem.Rate, Unit>) onRatesItemClick;
    }

    @Override
    public int getItemViewType( final int position )
    {
        // 0: rate row, 1: loading skeleton row
        final RatesListItem item = getCurrentList().get( position );
        // These view-type numbers must stay in step with onCreateViewHolder(): 0 builds a RateViewHolder and 1
        // builds a SkeletonViewHolder.
        if ( item instanceof RatesListItem.Rate )
            return 0;
        else if ( item instanceof RatesListItem.Header )
            return 1;
        // Reached by any item that is neither Rate nor Header; a null entry also fails both
        // instanceof tests and ends here.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void onBindViewHolder( @NonNull final ItemViewHolder itemViewHolder, final int position )
    {
        j.e( itemViewHolder, "holder" );
        // Reads straight from the current list, so position must be within its size.
        itemViewHolder.bind( getCurrentList().get( position ) );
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
        // getItemViewType() returns only 0 or 1, so this throws only if some other view type
        // arrives.
        throw new IllegalArgumentException();
    }

    @Override
    public void onViewAttachedToWindow( @NonNull final ItemViewHolder holder )
    {
        j.e( holder, "holder" );
        // Paired with the stop in onViewDetachedFromWindow(), so the shimmer runs only while the
        // row is attached.
        if ( holder instanceof SkeletonViewHolder )
        {
            ( (ShimmerLayout) holder.itemView.findViewById( R.id.layout_skeleton_shimmer ) ).startShimmerAnimation();
        }
    }

    @Override
    public void onViewDetachedFromWindow( @NonNull final ItemViewHolder holder )
    {
        j.e( holder, "holder" );
        // Same as onViewAttachedToWindow(), skeleton holders only. Rate holders are left alone.
        if ( holder instanceof SkeletonViewHolder )
        {
            ( (ShimmerLayout) holder.itemView.findViewById( R.id.layout_skeleton_shimmer ) ).stopShimmerAnimation();
        }
    }
}
