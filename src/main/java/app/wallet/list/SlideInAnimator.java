package app.wallet.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import l0.i.k.x;

/**
 * Items enter from the fixed point (translationStartX, translationStartY) at 0.4 alpha.
 */
public final class SlideInAnimator extends q0.a.a.a.a {

    public final float translationStartX;

    public final float translationStartY;

    public SlideInAnimator(float translationStartX, float translationStartY) {
        this.translationStartX = translationStartX;
        this.translationStartY = translationStartY;
    }

    @Override // q0.a.a.a.a
    public void t(RecyclerView.b0 holder) {
        r0.s.c.j.e(holder, "holder");

        x animation = l0.i.k.q.b(holder.y);
        // The zero offsets and full alpha undo the starting state set in y.
        animation.j(0.0F);
        animation.k(0.0F);
        animation.a(1.0F);
        animation.c(150L);
        q0.a.a.a.a.e listener = new q0.a.a.a.a.e(holder);
        View view = animation.a.get();
        if (view != null) {
            animation.f(view, listener);
        }
        animation.i();
    }

    @Override // q0.a.a.a.a
    public void u(RecyclerView.b0 holder) {
        r0.s.c.j.e(holder, "holder");

        x animation = l0.i.k.q.b(holder.y);
        animation.a(0.0F);
        animation.c(150L);
        animation.d(s);
        q0.a.a.a.a.f listener = new q0.a.a.a.a.f(holder);
        View view = animation.a.get();
        if (view != null) {
            animation.f(view, listener);
        }
        animation.i();
    }

    @Override // q0.a.a.a.a
    public void y(RecyclerView.b0 holder) {
        r0.s.c.j.e(holder, "holder");

        // Any running animation is stopped before the start values are applied.
        holder.y.clearAnimation();
        View itemView = holder.y;
        r0.s.c.j.d(itemView, "holder.itemView");
        itemView.setAlpha(0.4f);
        View itemView1 = holder.y;
        r0.s.c.j.d(itemView1, "holder.itemView");
        // Offsets are relative to the current position: with start X 0, getX 240 and no earlier
        // translation, the translation is -240, drawing the item at X 0.
        itemView1.setTranslationX(this.translationStartX - holder.y.getX());
        View itemView2 = holder.y;
        r0.s.c.j.d(itemView2, "holder.itemView");
        itemView2.setTranslationY(this.translationStartY - holder.y.getY());
    }

    @Override // q0.a.a.a.a
    public void z(RecyclerView.b0 holder) {
        r0.s.c.j.e(holder, "holder");

        holder.y.clearAnimation();
    }
}
