/*
 * Handles a tap on a value in the pool info list. The row's item is captured at bind time, and a
 * tap is forwarded to the adapter's listener only when that item is highlighted.
 */
package app.stake.about.list;

import android.view.View;

import app.ton.briverix.PoolInfoFactory.PoolInfo.PoolInfoItem;

public final class ValueClickListener implements View.OnClickListener {
    public final StakeAboutAdapter.ViewHolder holder;
    public final PoolInfoItem item;

    public ValueClickListener(StakeAboutAdapter.ViewHolder holder, PoolInfoItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Taps on values that are not highlighted do nothing, which matches their grey colour in
        // the adapter.
        if (this.item.highlighted) {
            holder.adapter.listener.onValueSelected(this.item.value);
        }
    }
}
