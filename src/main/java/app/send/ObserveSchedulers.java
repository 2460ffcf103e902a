/*
 * Stateless SingleTransformer shared through INSTANCE. apply passes the String Single to
 * AppExtensionsKt.observeOnMainSingle and returns what that call gives back.
 */
package app.send;

import app.analytics.AppExtensionsKt;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class ObserveSchedulers<Upstream, Downstream> implements SingleTransformer<String, String> {

    public static final ObserveSchedulers INSTANCE = new ObserveSchedulers();

    @Override
    public final SingleSource<String> apply(Single<String> it) {
        r0.s.c.j.e(it, "it");
        return AppExtensionsKt.observeOnMainSingle(it);
    }
}
