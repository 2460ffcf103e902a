package app.ui;

import o0.b.h0.a;
import o0.b.v;
import r0.s.c.j;

/**
 * Default [SchedulerProvider] implementation
 */
public final class SchedulerProviderImpl implements SchedulerProvider {

    @Override public v computation() {
        v scheduler = a.b_5;
        j.d(scheduler, "Schedulers.computation()");
        return scheduler;
    }

    @Override public v io() {
        v scheduler = a.c;
        j.d(scheduler, "Schedulers.io()");
        return scheduler;
    }
}
