/*
 * Applies AppExtensionsKt.observeOnMainSingle to a Single<String>. It holds no state, so one
 * INSTANCE_TRANSFORMER is shared; the fragment uses it for the incoming link lookup.
 */
package app.exchange.details.presenter;

import app.analytics.AppExtensionsKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import r0.s.c.j;

public final class ProgressTransformer<Upstream, Downstream> implements SingleTransformer<String, String> {
    public static final ProgressTransformer INSTANCE_TRANSFORMER = new ProgressTransformer();

    @Override
    public final SingleSource<String> apply(Single<String> it) {
        j.e(it, "it");
        return AppExtensionsKt.observeOnMainSingle(it);
    }
}
