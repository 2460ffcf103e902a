package app.stake.about.list;

import app.ton.briverix.PoolInfoFactory.PoolInfo.PoolInfoItem;

import l0.s.c.m;

import r0.s.c.j;

public final class ItemDiffCallback extends m.e {

    /**
     * Compares title, value and highlighted, so a change in any of the three makes the row differ.
     */
    @Override
    public boolean a(Object oldObject, Object newObject) {
        PoolInfoItem oldItem = (PoolInfoItem) oldObject;
        PoolInfoItem newItem = (PoolInfoItem) newObject;
        j.e(oldItem, "oldItem");
        j.e(newItem, "newItem");
        return j.a(oldItem.title, newItem.title) && j.a(oldItem.value, newItem.value)
                && newItem.highlighted == oldItem.highlighted;
    }

    @Override // l0.s.c.m.e
    public boolean b(Object oldObject, Object newObject) {
        PoolInfoItem oldItem = (PoolInfoItem) oldObject;
        PoolInfoItem newItem = (PoolInfoItem) newObject;
        j.e(oldItem, "oldItem");
        j.e(newItem, "newItem");
        return j.a(oldItem, newItem);
    }
}
