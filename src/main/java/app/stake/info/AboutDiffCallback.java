/*
 * Tells the list differ how to compare StakeInfoAdapter rows: two rows match when j.a accepts the
 * pair, and their contents never count as equal.
 */
package app.stake.info;

import androidx.recyclerview.widget.DiffUtil;

import r0.s.c.j;

public final class AboutDiffCallback extends DiffUtil.ItemCallback<StakeInfoAdapter.ViewItem> {
    @Override
    public boolean areContentsTheSame(StakeInfoAdapter.ViewItem oldItem, StakeInfoAdapter.ViewItem newItem) {
        j.e(oldItem, "oldItem");
        j.e(newItem, "newItem");

        // Returning false here means every matched row is rebound on each submitted list.
        return false;
    }

    @Override
    public boolean areItemsTheSame(StakeInfoAdapter.ViewItem oldItem, StakeInfoAdapter.ViewItem newItem) {
        j.e(oldItem, "oldItem");
        j.e(newItem, "newItem");

        return j.a(oldItem, newItem);
    }
}
