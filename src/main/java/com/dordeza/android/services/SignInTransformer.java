/*
 * Stateless transformer for the push-token sign request that passes the Single through
 * observeOnMainSingle, so a single shared instance is applied in the compose call.
 */
package com.dordeza.android.services;

import app.analytics.AppExtensionsKt;
import app.model.dto.TimestampedPromoResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class SignInTransformer<Upstream, Downstream> implements SingleTransformer<TimestampedPromoResponse, TimestampedPromoResponse> {
    public static final SignInTransformer INSTANCE = new SignInTransformer();

    @Override
    public final SingleSource<TimestampedPromoResponse> apply(Single<TimestampedPromoResponse> it) {
        return AppExtensionsKt.observeOnMainSingle(it);
    }
}
