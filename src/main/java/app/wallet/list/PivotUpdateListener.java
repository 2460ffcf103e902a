/*
 * Animator listener that re-centres the pivot of a wallet row's item view each time its animation
 * repeats; start, end and cancel do nothing.
 */
package app.wallet.list;

import android.animation.Animator;
import android.view.View;

public final class PivotUpdateListener implements Animator.AnimatorListener {

    public final WalletListAdapter.BaseWalletViewHolder holder;

    public PivotUpdateListener(WalletListAdapter.BaseWalletViewHolder holder) {
        this.holder = holder;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        View itemView = holder.itemView;
        r0.s.c.j.d(itemView, "itemView");
        // Half the current width and height put the pivot at the centre, so a 300 by 80 view gets
        // pivot (150, 40) and scales evenly on every side. Sizes are read again on each repeat, so
        // a resize between repeats is followed.
        itemView.setPivotX(holder.itemView.getWidth() / 2.0f);
        View itemView1 = holder.itemView;
        r0.s.c.j.d(itemView1, "itemView");
        itemView1.setPivotY(holder.itemView.getHeight() / 2.0f);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }
}
