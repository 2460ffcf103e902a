/*
 * Single transformer, shared through INSTANCE, that hands its Single to
 * AppExtensionsKt.observeOnMainSingle; the fragment composes its 100 ms selection timer with it.
 */
package app.currency.search;

import app.analytics.AppExtensionsKt;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class ScheduleTransformer<Upstream, Downstream> implements SingleTransformer<Long, Long> {

    public static final ScheduleTransformer INSTANCE = new ScheduleTransformer<>();

    @Override
    public final SingleSource<Long> apply(Single<Long> it) {
        return AppExtensionsKt.observeOnMainSingle(it);
    }
}
