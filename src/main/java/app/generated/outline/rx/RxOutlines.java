package app.generated.outline.rx;

import app.ui.SchedulerProvider;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import shared.outline.Outlines;

/**
 * The shared "subscribe on the io scheduler" steps of the EOS token store (ElbeVikRepository), as
 * the other outline holders (shared.outline.Outlines) do them.
 */
public final class RxOutlines {
    private RxOutlines() {
    }

    public static Completable subscribeCompletableOnIo(SchedulerProvider scheduler, Completable completable, String message) {
        return Outlines.completableOnIo(scheduler, completable, message);
    }

    public static <T> Flowable<T> subscribeFlowableOnIo(SchedulerProvider scheduler, Flowable<T> flowable, String message) {
        return Outlines.flowableOnIo(scheduler, flowable, message);
    }

    public static <T> Single<T> subscribeSingleOnIo(SchedulerProvider scheduler, Single<T> single, String message) {
        return Outlines.singleOnIo(scheduler, single, message);
    }
}
