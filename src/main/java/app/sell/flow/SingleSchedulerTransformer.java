/*
 * Single transformer that applies the shared scheduler setup to String Singles, such as the sell
 * flow's hash stream.
 */
package app.sell.flow;

import app.common.ext.Extensions;
import r0.s.c.j;

public final class SingleSchedulerTransformer<Upstream, Downstream> implements io.reactivex.SingleTransformer<String, String> {
    public static final SingleSchedulerTransformer INSTANCE = new SingleSchedulerTransformer<>();

    @Override
    public final io.reactivex.SingleSource<String> apply(io.reactivex.Single<String> wVar) {
        j.e(wVar, "it");
        return Extensions.applySchedulers(wVar);
    }
}
