package app.wallet.list;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends an edit-mode wobble level: once the holder's wobble animator stops, its card is put back
 * upright.
 */
public final class WobbleAnimatorListener extends AnimatorListenerAdapter {
    public final WalletListAdapter.BaseWalletViewHolder holder;

    public WobbleAnimatorListener(WalletListAdapter.BaseWalletViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        holder.itemView.setRotation(0.0F);
    }
}
