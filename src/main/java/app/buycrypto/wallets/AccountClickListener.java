/*
 * Click listener for one account row that hands that row's wallet to the onItemClick function
 * given to the holder's WalletAccountAdapter.
 */
package app.buycrypto.wallets;

import android.view.View;

import app.buy.model.ListItem;

public final class AccountClickListener implements View.OnClickListener {
    public final WalletAccountAdapter.AccountViewHolder holder;
    public final ListItem.WalletItem wallet;

    public AccountClickListener(WalletAccountAdapter.AccountViewHolder accountViewHolder, ListItem.WalletItem walletItem) {
        this.holder = accountViewHolder;
        this.wallet = walletItem;
    }

    @Override
    public final void onClick(View view) {
        // A new instance is set in each onBindViewHolder, so the wallet is always the one
        // currently bound.
        this.holder.adapter.onItemClick.invoke(this.wallet);
    }
}
