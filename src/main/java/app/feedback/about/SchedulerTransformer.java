/*
 * Wraps observeOnMainSingle as a SingleTransformer, so a Single of Intent can apply it through
 * compose. The transformer keeps no state and is shared through INSTANCE.
 */
package app.feedback.about;

import android.content.Intent;

import app.analytics.AppExtensionsKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class SchedulerTransformer<Upstream, Downstream> implements SingleTransformer<Intent, Intent> {

    public static final SchedulerTransformer INSTANCE = new SchedulerTransformer();

    @Override
    public final SingleSource<Intent> apply(Single<Intent> upstream) {
        return AppExtensionsKt.observeOnMainSingle(upstream);
    }
}
