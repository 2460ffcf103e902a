package app.stake.info;

import l0.s.c.m;

import r0.s.c.j;

/**
 * Item comparison for the list diff.
 */
public final class AboutDiffCallback extends m.e<StakeInfoAdapter.ViewItem> {
    @Override
    public boolean a(StakeInfoAdapter.ViewItem oldItem, StakeInfoAdapter.ViewItem newItem) {
        j.e(oldItem, "oldItem");
        j.e(newItem, "newItem");

        // Always false, so this check never matches an old item with a new one.
        return false;
    }

    @Override
    public boolean b(StakeInfoAdapter.ViewItem oldItem, StakeInfoAdapter.ViewItem newItem) {
        j.e(oldItem, "oldItem");
        j.e(newItem, "newItem");

        return j.a(oldItem, newItem);
    }
}
