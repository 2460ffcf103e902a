/*
 * Interface through which code obtains the computation and I/O schedulers.
 */
package app.ui;

import io.reactivex.Scheduler;

/**
 * Supplies Rx schedulers
 */
public interface SchedulerProvider {

    Scheduler computation();

    Scheduler io();
}
