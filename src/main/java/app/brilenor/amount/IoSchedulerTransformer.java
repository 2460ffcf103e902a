/*
 * The raw-typed Single transformer that calculateMaxAmount uses. Like FeeSchedulerTransformer, its
 * apply routes the Single through AppExtensionsKt.observeOnMainSingle, through a single shared
 * INSTANCE.
 */
package app.brilenor.amount;

import app.analytics.AppExtensionsKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class IoSchedulerTransformer<Upstream, Downstream> implements SingleTransformer {
    
    public static final IoSchedulerTransformer INSTANCE;

    static {
        INSTANCE = new IoSchedulerTransformer();
    }

    @Override
    public final SingleSource apply(Single it) {
        return AppExtensionsKt.observeOnMainSingle(it);
    }
}
