/*
 * Tells the list differ when two pool info rows match and when a matched row must be redrawn.
 * DiffUtil asks areItemsTheSame first and calls areContentsTheSame only for pairs it accepts, so a
 * row is redrawn only if its title, value or highlighted flag differs.
 */
package app.stake.about.list;

import app.ton.briverix.PoolInfoFactory.PoolInfo.PoolInfoItem;

import androidx.recyclerview.widget.DiffUtil;

import r0.s.c.j;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        PoolInfoItem oldItem = (PoolInfoItem) oldObject;
        PoolInfoItem newItem = (PoolInfoItem) newObject;
        j.e(oldItem, "oldItem");
        j.e(newItem, "newItem");
        return j.a(oldItem.title, newItem.title) && j.a(oldItem.value, newItem.value)
                && newItem.highlighted == oldItem.highlighted;
    }

    @Override // DiffUtil.ItemCallback
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
        PoolInfoItem oldItem = (PoolInfoItem) oldObject;
        PoolInfoItem newItem = (PoolInfoItem) newObject;
        j.e(oldItem, "oldItem");
        j.e(newItem, "newItem");
        return j.a(oldItem, newItem);
    }
}
