package app.rx;

import app.analytics.AnalyticsTracker;

import app.model.dto.TimestampedPromoResponse;

import o0.b.w;
import o0.b.y;
import o0.b.z;

import r0.s.c.j;

/**
 * Hands the upstream to observeOnMainSingle and returns its result; stateless, so one INSTANCE is
 * shared.
 */
public final class SignInTransformer<Upstream, Downstream>
        implements z<TimestampedPromoResponse, TimestampedPromoResponse> {

    public static final SignInTransformer INSTANCE = new SignInTransformer<>();

    @Override
    public final y<TimestampedPromoResponse> a(w<TimestampedPromoResponse> it) {
        j.e(it, "it");
        return AnalyticsTracker.AppExtensionsKt.observeOnMainSingle(it);
    }

}
