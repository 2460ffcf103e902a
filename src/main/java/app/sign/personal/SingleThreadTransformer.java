/*
 * Stateless Single transformer with the same body as PersonalMessageTransformer: apply returns
 * AppExtensionsKt.observeOnMainSingle of the upstream. Its one INSTANCE serves the signing chain
 * in SignAnimationListener.
 */
package app.sign.personal;

import app.analytics.AppExtensionsKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import r0.s.c.j;

public final class SingleThreadTransformer<Upstream, Downstream> implements SingleTransformer<String, String> {
    public static final SingleThreadTransformer INSTANCE = new SingleThreadTransformer();

    @Override
    public final SingleSource<String> apply(Single<String> upstream) {
        j.e(upstream, "it");
        return AppExtensionsKt.observeOnMainSingle(upstream);
    }
}
