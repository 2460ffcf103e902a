/*
 * Forwards a click on a buy history row to the adapter's HistoryActionListener, passing the buy
 * transaction held by that row's entry.
 */
package app.activity.list.ui;

import android.view.View;

import app.history.entry.HistoryBuyEntry;

public final class BuyClickListener implements View.OnClickListener {
    public final HistoryBuyEntry buyEntry;
    public final HistoryAdapter.BuyViewHolder holder;

    public BuyClickListener(HistoryBuyEntry historyBuyEntry, HistoryAdapter.BuyViewHolder buyViewHolder) {
        this.buyEntry = historyBuyEntry;
        this.holder = buyViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Reaches the listener through the holder's enclosing adapter; the entry is the one
        // captured when the row was last bound.
        this.holder.adapter.listener.onBuyClicked(this.buyEntry.buy);
    }
}
