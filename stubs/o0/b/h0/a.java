/*
 * Stand-in under a shortened library name: RxJava 2's io.reactivex.schedulers.Schedulers scheduler
 * constants as the project's files read them. Each field holds the real RxJava scheduler (see
 * stubs/README.md).
 */
package o0.b.h0;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a {
    /** Schedulers.COMPUTATION */
    public static final Scheduler b_5 = Schedulers.computation();
    /** Schedulers.IO */
    public static final Scheduler c = Schedulers.io();

    private a() {
    }
}
