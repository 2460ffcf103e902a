package app.ui;

import android.view.View;

import r0.s.c.j;

public final class ViewClickAction extends r0.s.c.l implements r0.s.b.l<View, r0.m> {

    public final r0.s.b.a<r0.m> action;

    @Override
    public r0.m invoke(View v) {
        j.e(v, "it");
        action.invoke();
        r0.m unit = r0.m.a;
        return unit;
    }

    public ViewClickAction(r0.s.b.a<r0.m> action) {
        super(1);
        this.action = action;
    }
}
