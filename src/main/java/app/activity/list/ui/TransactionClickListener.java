/*
 * Forwards a click on a wallet transaction row to the adapter's HistoryActionListener, passing the
 * Transaction held by that row's entry.
 */
package app.activity.list.ui;

import android.view.View;

import app.history.entry.HistoryTransactionEntry;

public final class TransactionClickListener implements View.OnClickListener {
    public final HistoryTransactionEntry transactionEntry;
    public final HistoryAdapter.TransactionViewHolder holder;

    public TransactionClickListener(HistoryTransactionEntry historyTransactionEntry, HistoryAdapter.TransactionViewHolder transactionViewHolder) {
        this.transactionEntry = historyTransactionEntry;
        this.holder = transactionViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Goes from the holder to its enclosing adapter and then to that adapter's listener; the
        // transaction comes from the entry captured when the row was bound.
        this.holder.adapter.listener.onTransactionClicked(this.transactionEntry.transaction);
    }
}
