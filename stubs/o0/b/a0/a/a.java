/*
 * Stand-in under a shortened library name: RxAndroid's
 * io.reactivex.android.schedulers.AndroidSchedulers as the project's files call it. Each member hands
 * the call on to the real RxAndroid (see stubs/README.md).
 */
package o0.b.a0.a;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a {
    private a() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
