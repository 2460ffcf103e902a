/*
 * Routes taps on an inactive card to the adapter's listener. Action 0 is set on the card itself
 * and calls onInactiveClick with no id. Action 1 is set on the remove button in edit mode and
 * reports the bound entry's id through onInactiveRemoveClick. The holder is kept as Object and
 * cast to InactiveViewHolder on each click.
 */
package app.wallet.list;

import android.view.View;

import app.wallet.group.ListItem.InactiveEos;

import r0.s.c.j;

// Action 0 handles a tap on the inactive card, action 1 a tap on its remove button.
public final class InactiveItemClick implements View.OnClickListener {
    public final int action;
    public final Object holder;

    public InactiveItemClick(int action, Object holder) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((WalletListAdapter.InactiveViewHolder) holder).getAdapter().listener.onInactiveClick();
                return;
            case 1: {
                WalletListAdapter.InactiveViewHolder inactiveHolder = (WalletListAdapter.InactiveViewHolder) holder;
                WalletListAdapter.WalletListListener listener = inactiveHolder.getAdapter().listener;
                InactiveEos inactive = inactiveHolder.inactive;
                // A holder that was never bound has a null entry, and this branch then ends in a
                // throw, so the listener never receives a null id.
                if (inactive == null) {
                    j.k("inactive");
                    throw null;
                }
                listener.onInactiveRemoveClick(inactive.getId());
                return;
            }
            default:
                // Only actions 0 and 1 are handled; any other value throws a NullPointerException
                // when the view is tapped.
                throw null;
        }
    }
}
