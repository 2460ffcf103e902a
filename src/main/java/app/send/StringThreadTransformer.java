/*
 * Shared transformer for Single<String> streams that passes the stream to observeOnMainSingle and
 * returns the result; it keeps no state, so one INSTANCE serves all callers.
 */
package app.send;

import app.analytics.AppExtensionsKt;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class StringThreadTransformer<Upstream, Downstream> implements SingleTransformer<String, String> {
    public static final app.send.StringThreadTransformer INSTANCE = new app.send.StringThreadTransformer();

    @Override
    public final SingleSource<String> apply(Single<String> it) {
        return AppExtensionsKt.observeOnMainSingle(it);
    }
}
