/*
 * Tells DiffUtil how to compare rate rows: two rows are the same item when j.a reports their
 * getId() values equal, and have the same contents when both are Rate rows that j.a reports equal,
 * or both are Header rows.
 */
package app.market.rates2;

import app.market.model.RatesListItem;

import androidx.recyclerview.widget.DiffUtil;

import r0.s.c.j;

public final class RatesDiffCallback
        extends
        DiffUtil.ItemCallback<RatesListItem>
{
    @Override
    public boolean areContentsTheSame( final RatesListItem oldItem, final RatesListItem newItem )
    {
        j.e( oldItem, "oldItem" );
        j.e( newItem, "newItem" );

        if ( oldItem instanceof RatesListItem.Rate && newItem instanceof RatesListItem.Rate )
            return j.a( oldItem, newItem );
        if ( oldItem instanceof RatesListItem.Header && newItem instanceof RatesListItem.Header )
            return true;
        // Mixed kinds, a Rate against a Header, never match.
        return false;
    }

    @Override
    public boolean areItemsTheSame( final RatesListItem oldItem, final RatesListItem newItem )
    {
        j.e( oldItem, "oldItem" );
        j.e( newItem, "newItem" );

        return j.a( oldItem.getId(), newItem.getId() );
    }
}
