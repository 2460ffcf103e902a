package app.ui;

import r0.s.c.j;

public final class RunnableAction implements Runnable {

    public final r0.s.b.a<r0.m> action;

    public RunnableAction(r0.s.b.a<r0.m> action) {
        this.action = action;
    }

    @Override
    public final void run() {
        j.d(action.invoke(), "invoke(...)");
    }
}
