/*
 * SingleTransformer for TimestampedPromoResponse streams, shared through INSTANCE. Its apply
 * passes the upstream Single to AppExtensionsKt.observeOnMainSingle and returns that, so a chain
 * can add the step with compose.
 */
package app.rx;

import app.analytics.AppExtensionsKt;

import app.model.dto.TimestampedPromoResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import r0.s.c.j;

public final class SignInTransformer<Upstream, Downstream>
        implements SingleTransformer<TimestampedPromoResponse, TimestampedPromoResponse> {

    public static final SignInTransformer INSTANCE = new SignInTransformer<>();

    @Override
    public final SingleSource<TimestampedPromoResponse> apply(Single<TimestampedPromoResponse> it) {
        j.e(it, "it");
        return AppExtensionsKt.observeOnMainSingle(it);
    }

}
