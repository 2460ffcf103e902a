package app.fee.view;

import app.analytics.AppExtensionsKt;

import o0.b.w;
import o0.b.y;
import o0.b.z;

/**
 * Applies observeOnMainSingle to the upstream Single; used for the max amount result in
 * applySelectedFee.
 */
public final class ObservableSchedulerTransformer<Upstream, Downstream> implements z {
    public static final ObservableSchedulerTransformer INSTANCE = new ObservableSchedulerTransformer();

    public ObservableSchedulerTransformer() {
    }

    @Override
    public final y a(w it) {
        return AppExtensionsKt.observeOnMainSingle(it);
    }
}
