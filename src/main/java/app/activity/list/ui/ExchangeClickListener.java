/*
 * Forwards a click on an exchange history row to the adapter's HistoryActionListener, passing the
 * exchange transaction held by that row's entry.
 */
package app.activity.list.ui;

import android.view.View;

import app.history.entry.HistoryExchangeEntry;

public final class ExchangeClickListener implements View.OnClickListener {
    public final HistoryExchangeEntry exchangeEntry;
    public final HistoryAdapter.ExchangeViewHolder holder;

    public ExchangeClickListener(HistoryExchangeEntry historyExchangeEntry, HistoryAdapter.ExchangeViewHolder exchangeViewHolder) {
        this.exchangeEntry = historyExchangeEntry;
        this.holder = exchangeViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // ExchangeViewHolder creates a new listener on every bind, so a reused row always reports
        // the entry it currently shows.
        this.holder.adapter.listener.onExchangeClicked(this.exchangeEntry.exchange);
    }
}
