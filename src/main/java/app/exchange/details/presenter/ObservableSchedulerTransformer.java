/*
 * Adapts a Single<String> by passing it through AppExtensionsKt.observeOnMainSingle. Packaging it
 * as a SingleTransformer lets a chain apply it with Single.compose.
 */
package app.exchange.details.presenter;

import app.analytics.AppExtensionsKt;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class ObservableSchedulerTransformer<Upstream, Downstream> implements SingleTransformer<String, String> {

    /**
     * The class holds no per-instance state, so this one shared instance can serve every caller.
     * It is declared with the raw type.
     */
    public static final ObservableSchedulerTransformer INSTANCE = new ObservableSchedulerTransformer();

    @Override
    public final SingleSource<String> apply(Single<String> it) {
        return AppExtensionsKt.observeOnMainSingle(it);
    }

}
