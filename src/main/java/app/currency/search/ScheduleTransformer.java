package app.currency.search;

import app.analytics.AppExtensionsKt;
import io.reactivex.Single;
import o0.b.y;
import o0.b.z;

public final class ScheduleTransformer<Upstream, Downstream> implements z<Long, Long> {

    /**
     * It is stateless, so one shared instance serves every call. It only delegates to
     * observeOnMainSingle.
     */
    public static final ScheduleTransformer INSTANCE = new ScheduleTransformer<>();

    @Override
    public final y<Long> a(Single<Long> it) {
        return AppExtensionsKt.observeOnMainSingle(it);
    }
}
