/*
 * Forwards each call unchanged to LayoutInflaterHelper's method of the same name, passing the
 * scheduler provider, the stream and the message through, so callers get exactly what that helper
 * returns.
 */
package shared.outline;

import app.ui.SchedulerProvider;
import common.util.text.helpers.LayoutInflaterHelper;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

/** The io-scheduler helpers of LayoutInflaterHelper under the name that the ETH repository calls. */
public final class Outlines {
    /**
     * Never instantiated: the class holds only static forwarders.
     */
    private Outlines() {
    }

    public static Completable completableOnIo(SchedulerProvider scheduler, Completable completable, String message) {
        return LayoutInflaterHelper.completableOnIo(scheduler, completable, message);
    }

    public static <T> Flowable<T> flowableOnIo(SchedulerProvider scheduler, Flowable<T> flowable, String message) {
        return LayoutInflaterHelper.flowableOnIo(scheduler, flowable, message);
    }

    public static <T> Single<T> singleOnIo(SchedulerProvider scheduler, Single<T> single, String message) {
        return LayoutInflaterHelper.singleOnIo(scheduler, single, message);
    }
}
