package app.market.holder;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import r0.s.c.j;

public abstract class DelegateViewHolder<T> extends RecyclerView.ViewHolder {
    public final com.arellomobile.mvp.MvpDelegate<?> parentDelegate;
    public b.c.a.b_2<?> delegate;
    /** The item view, under the name that the holders read. */
    public final View y;

    public DelegateViewHolder(View view, com.arellomobile.mvp.MvpDelegate<?> parentDelegate) {
        super(view);
        this.y = view;
        j.e(view, "view");
        j.e(parentDelegate, "parentDelegate");
        this.parentDelegate = parentDelegate;
    }

    public abstract String getTag();

    public abstract void onUnbind();

    /**
     * If a delegate is present, it is given a Bundle and then receives g, f and e, and delegate is
     * set to null. Then a new one is attached to parentDelegate under getTag(), and receives b and
     * a.
     */
    public void bind(T t) {
        b.c.a.b_2<?> lifecycleProvider = this.delegate;
        if (lifecycleProvider != null) {
            Bundle bundle = new Bundle();
            // e_3.h is used when both are non-null; otherwise the empty Bundle made above is
            // passed.
            if (lifecycleProvider.e_3 != null) {
                Bundle bundle2 = lifecycleProvider.e_3.h;
                if (bundle2 == null) {
                    bundle2 = bundle;
                }
                bundle = bundle2;
            }
            lifecycleProvider.g(bundle);
            b.c.a.b_2<?> lifecycleProvider2 = this.delegate;
            if (lifecycleProvider2 != null) {
                lifecycleProvider2.f();
            }
            b.c.a.b_2<?> lifecycleProvider3 = this.delegate;
            if (lifecycleProvider3 != null) {
                lifecycleProvider3.e();
            }
            this.delegate = null;
        }
        b.c.a.b_2<?> lifecycleProvider4 = new b.c.a.b_2<>(this);
        this.delegate = lifecycleProvider4;
        lifecycleProvider4.h(this.parentDelegate, getTag());
        b.c.a.b_2<?> lifecycleProvider5 = this.delegate;
        if (lifecycleProvider5 != null) {
            lifecycleProvider5.b();
        }
        b.c.a.b_2<?> lifecycleProvider6 = this.delegate;
        if (lifecycleProvider6 != null) {
            lifecycleProvider6.a();
        }
    }
}
