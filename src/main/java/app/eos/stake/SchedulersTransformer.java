/*
 * A stateless transformer that passes a push transaction stream through
 * AppExtensionsKt.observeOnMainSingle and returns the result; the one shared INSTANCE can be
 * handed to compose by any caller.
 */
package app.eos.stake;

import app.analytics.AppExtensionsKt;
import app.eos.model2.PushTransactionModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * Applies the app's shared transformation to a push transaction stream.
 */

public final class SchedulersTransformer<Upstream, Downstream> implements SingleTransformer<PushTransactionModel, PushTransactionModel> {

    public static final SchedulersTransformer INSTANCE = new SchedulersTransformer();

    @Override
    public SingleSource<PushTransactionModel> apply(Single<PushTransactionModel> it) {
        return AppExtensionsKt.observeOnMainSingle(it);
    }

}
