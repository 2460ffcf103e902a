/*
 * Routes taps on a promo card to the adapter's listener with the bound promo's id. Action 0 is set
 * on the card and calls onPromoClick; action 1 is set on the remove button in edit mode and calls
 * onPromoRemoveClick.
 */
package app.wallet.list;

import android.view.View;

// Action 0 handles a tap on the promo card, action 1 a tap on its remove button.
public final class PromoItemClick implements View.OnClickListener {
    public final int action;
    public final Object holder;

    public PromoItemClick(int action, Object holder) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // The promo is read when the click happens, so after a rebind the newest promo's
                // id is sent.
                WalletListAdapter.PromoViewHolder promoHolder = (WalletListAdapter.PromoViewHolder) holder;
                promoHolder.getAdapter().listener.onPromoClick(promoHolder.getPromo().getId());
                return;
            }
            case 1: {
                WalletListAdapter.PromoViewHolder promoHolder = (WalletListAdapter.PromoViewHolder) holder;
                promoHolder.getAdapter().listener.onPromoRemoveClick(promoHolder.getPromo().getId());
                return;
            }
            default:
                // Any action other than 0 or 1 throws a NullPointerException on tap.
                throw null;
        }
    }
}
