/*
 * Item animator whose added rows fly in from a fixed point while fading from 0.4 to full opacity;
 * removed rows only fade out. preAnimateAddImpl places the row at its start offset, and
 * animateAddImpl then brings translation back to zero over 150 ms.
 */
package app.wallet.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewPropertyAnimator;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

public final class SlideInAnimator extends BaseItemAnimator {

    public final float translationStartX;

    public final float translationStartY;

    public SlideInAnimator(float translationStartX, float translationStartY) {
        this.translationStartX = translationStartX;
        this.translationStartY = translationStartY;
    }

    @Override
    public void animateAddImpl(RecyclerView.ViewHolder holder) {
        r0.s.c.j.e(holder, "holder");

        ViewPropertyAnimator animation = holder.itemView.animate();
        animation.translationX(0.0F);
        animation.translationY(0.0F);
        animation.alpha(1.0F);
        // Translation and alpha share this 150 ms, so the row reaches its place and full opacity
        // together.
        animation.setDuration(150L);
        DefaultAddAnimatorListener listener = new DefaultAddAnimatorListener(holder);
        animation.setListener(listener);
        animation.start();
    }

    @Override
    public void animateRemoveImpl(RecyclerView.ViewHolder holder) {
        r0.s.c.j.e(holder, "holder");

        ViewPropertyAnimator animation = holder.itemView.animate();
        // Removal changes only alpha, fading to 0 in 150 ms with the animator's interpolator while
        // the row stays in place.
        animation.alpha(0.0F);
        animation.setDuration(150L);
        animation.setInterpolator(getInterpolator());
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
        itemView.setAlpha(0.4f);
        View itemView1 = holder.itemView;
        r0.s.c.j.d(itemView1, "holder.itemView");
        // The start point minus the view's current x gives the offset that first shows the row at
        // translationStartX; with a start of 0 and getX() of 240, translationX becomes -240. Y is
        // worked out the same way.
        itemView1.setTranslationX(this.translationStartX - holder.itemView.getX());
        View itemView2 = holder.itemView;
        r0.s.c.j.d(itemView2, "holder.itemView");
        itemView2.setTranslationY(this.translationStartY - holder.itemView.getY());
    }

    @Override
    public void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {
        r0.s.c.j.e(holder, "holder");

        holder.itemView.clearAnimation();
    }
}
