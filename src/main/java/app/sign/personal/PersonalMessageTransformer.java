/*
 * Stateless Single transformer. apply passes the upstream to AppExtensionsKt.observeOnMainSingle
 * and returns the result, and the one INSTANCE serves every compose call, as in loadMessageText.
 */
package app.sign.personal;

import app.analytics.AppExtensionsKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import r0.s.c.j;

public final class PersonalMessageTransformer<Upstream, Downstream> implements SingleTransformer<String, String> {
    public static final PersonalMessageTransformer INSTANCE = new PersonalMessageTransformer();

    @Override
    public final SingleSource<String> apply(Single<String> upstream) {
        j.e(upstream, "it");
        return AppExtensionsKt.observeOnMainSingle(upstream);
    }
}
