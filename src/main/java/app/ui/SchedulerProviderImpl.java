/*
 * Returns RxJava's shared computation and I/O schedulers from Schedulers on every call, keeping no
 * state of its own, so every caller gets the same global pools.
 */
package app.ui;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import r0.s.c.j;

/**
 * Default [SchedulerProvider] implementation
 */
public final class SchedulerProviderImpl implements SchedulerProvider {

    @Override public Scheduler computation() {
        Scheduler scheduler = Schedulers.computation();
        j.d(scheduler, "Schedulers.computation()");
        return scheduler;
    }

    @Override public Scheduler io() {
        Scheduler scheduler = Schedulers.io();
        j.d(scheduler, "Schedulers.io()");
        return scheduler;
    }
}
