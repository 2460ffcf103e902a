package app.wallet.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import l0.i.k.x;

/**
 * The reverse of SlideInAnimator: removed items head toward (translationEndX, translationEndY),
 * while added items start from zero alpha.
 */
public final class SlideOutAnimator extends q0.a.a.a.a {

    public final float translationEndX;

    public final float translationEndY;

    public SlideOutAnimator(float translationEndX, float translationEndY) {
        this.translationEndX = translationEndX;
        this.translationEndY = translationEndY;
    }

    @Override // q0.a.a.a.a
    public void t(RecyclerView.b0 holder) {
        r0.s.c.j.e(holder, "holder");

        x animation = l0.i.k.q.b(holder.y);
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
        // The target offsets subtract the current X and Y: with end X 0 and getX 300, the offset
        // is -300.
        animation.j(this.translationEndX - holder.y.getX());
        animation.k(this.translationEndY - holder.y.getY());
        animation.a(0.0F);
        animation.c(200L);
        q0.a.a.a.a.e listener = new q0.a.a.a.a.e(holder);
        View view = animation.a.get();
        if (view != null) {
            animation.f(view, listener);
        }
        animation.i();
    }

    @Override // q0.a.a.a.a
    public void y(RecyclerView.b0 holder) {
        r0.s.c.j.e(holder, "holder");

        holder.y.clearAnimation();
        View itemView = holder.y;
        r0.s.c.j.d(itemView, "holder.itemView");
        // Starting at zero alpha pairs with the 1.0 target in t.
        itemView.setAlpha(0.0F);
    }

    @Override // q0.a.a.a.a
    public void z(RecyclerView.b0 holder) {
        r0.s.c.j.e(holder, "holder");

        holder.y.clearAnimation();
        View itemView = holder.y;
        r0.s.c.j.d(itemView, "holder.itemView");
        // Both translations return to zero so the view keeps no offset from u.
        itemView.setTranslationX(0.0F);
        View itemView1 = holder.y;
        r0.s.c.j.d(itemView1, "holder.itemView");
        itemView1.setTranslationY(0.0F);
    }
}
