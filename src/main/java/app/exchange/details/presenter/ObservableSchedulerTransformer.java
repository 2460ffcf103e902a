package app.exchange.details.presenter;

import app.util.rx.RxExtensionsKt;
import o0.b.w;
import o0.b.y;
import o0.b.z;

public final class ObservableSchedulerTransformer<Upstream, Downstream> implements z<String, String> {

    /**
     * Holds no state, so this one shared instance can serve every stream.
     */
    public static final ObservableSchedulerTransformer INSTANCE = new ObservableSchedulerTransformer();

    /**
     * The output is exactly what observeOnMainSingle returns for the given upstream.
     */
    @Override
    public final y<String> a(w<String> it) {
        return RxExtensionsKt.observeOnMainSingle(it);
    }

}
