/*
 * Item animator opposite to SlideInAnimator: added rows only fade in from 0 over 150 ms, while
 * removed rows slide toward a fixed end point and fade out over 200 ms.
 */
package app.wallet.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewPropertyAnimator;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

public final class SlideOutAnimator extends BaseItemAnimator {

    public final float translationEndX;

    public final float translationEndY;

    public SlideOutAnimator(float translationEndX, float translationEndY) {
        this.translationEndX = translationEndX;
        this.translationEndY = translationEndY;
    }

    @Override
    public void animateAddImpl(RecyclerView.ViewHolder holder) {
        r0.s.c.j.e(holder, "holder");

        ViewPropertyAnimator animation = holder.itemView.animate();
        animation.alpha(1.0F);
        animation.setDuration(150L);
        DefaultAddAnimatorListener listener = new DefaultAddAnimatorListener(holder);
        animation.setListener(listener);
        animation.start();
    }

    @Override
    public void animateRemoveImpl(RecyclerView.ViewHolder holder) {
        r0.s.c.j.e(holder, "holder");

        ViewPropertyAnimator animation = holder.itemView.animate();
        // The end point minus the current position gives the offset that lands the row at
        // translationEndX; with an end x of 0 and getX() of 120, translationX animates to -120. Y
        // is worked out the same way.
        animation.translationX(this.translationEndX - holder.itemView.getX());
        animation.translationY(this.translationEndY - holder.itemView.getY());
        animation.alpha(0.0F);
        animation.setDuration(200L);
        DefaultRemoveAnimatorListener listener = new DefaultRemoveAnimatorListener(holder);
        animation.setListener(listener);
        animation.start();
    }

    @Override
    public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        r0.s.c.j.e(holder, "holder");

        holder.itemView.clearAnimation();
        View itemView = holder.itemView;
        r0.s.c.j.d(itemView, "holder.itemView");
        // Alpha starts at 0 so the fade to 1 in animateAddImpl runs over the full range.
        itemView.setAlpha(0.0F);
    }

    @Override
    public void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {
        r0.s.c.j.e(holder, "holder");

        holder.itemView.clearAnimation();
        View itemView = holder.itemView;
        r0.s.c.j.d(itemView, "holder.itemView");
        // Zeroing translation makes getX() and getY() equal the laid-out position, so the removal
        // offset is measured from there rather than from any leftover translation.
        itemView.setTranslationX(0.0F);
        View itemView1 = holder.itemView;
        r0.s.c.j.d(itemView1, "holder.itemView");
        itemView1.setTranslationY(0.0F);
    }
}
