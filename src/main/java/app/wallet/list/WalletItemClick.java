/*
 * Routes taps on a single-wallet card to the adapter's listener with the bound wallet's id. Action
 * 0 is set on the card and calls onWalletClick; action 1 is set on the remove button in edit mode
 * and calls onWalletRemoveClick.
 */
package app.wallet.list;

import android.view.View;

// Action 0 handles a tap on the wallet card, action 1 a tap on its remove button.
public final class WalletItemClick implements View.OnClickListener {
    public final int action;
    public final Object holder;

    public WalletItemClick(int action, Object holder) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // The wallet is read at click time, so a recycled holder reports the wallet it was
                // last bound to.
                WalletListAdapter.WalletViewHolder walletHolder = (WalletListAdapter.WalletViewHolder) holder;
                walletHolder.getAdapter().listener.onWalletClick(walletHolder.getWallet().getId());
                return;
            }
            case 1: {
                WalletListAdapter.WalletViewHolder walletHolder = (WalletListAdapter.WalletViewHolder) holder;
                walletHolder.getAdapter().listener.onWalletRemoveClick(walletHolder.getWallet().getId());
                return;
            }
            default:
                // Any action other than 0 or 1 throws a NullPointerException on tap.
                throw null;
        }
    }
}
