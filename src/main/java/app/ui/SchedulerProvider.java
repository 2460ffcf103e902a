package app.ui;

import o0.b.v;

/**
 * Supplies Rx schedulers
 */
public interface SchedulerProvider {

    v computation();

    v io();
}
