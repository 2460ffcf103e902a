/*
 * Click listener for a WalletAdapter row: it passes its stored wallet to the onItemClick callback
 * of the adapter that created its view holder.
 */
package app.exchange.ui;

import android.view.View;

import app.exchange.model.WalletListItem;

public final class WalletClickListener implements View.OnClickListener {
    public final WalletAdapter.WalletViewHolder holder;
    public final WalletListItem.SelectableWallet wallet;

    public WalletClickListener(WalletAdapter.WalletViewHolder walletViewHolder, WalletListItem.SelectableWallet wallet) {
        this.holder = walletViewHolder;
        this.wallet = wallet;
    }

    @Override
    public final void onClick(View view) {
        this.holder.adapter.onItemClick.invoke(this.wallet);
    }
}
