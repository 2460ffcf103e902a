/*
 * Wraps a Single<String> with AppExtensionsKt.observeOnMainSingle.
 * SendConfirmPresenter.onAddressChanged composes its suggestion search with it before
 * SuggestionConsumer updates the view.
 */
package app.send.amount6;

import app.analytics.AppExtensionsKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import r0.s.c.j;

public final class ScheduleTransformer<Upstream, Downstream> implements SingleTransformer<String, String> {
    /**
     * Holds no state, so this one shared instance serves every compose call.
     */
    public static final ScheduleTransformer transformer = new ScheduleTransformer<>();

    @Override // SingleTransformer
    public final SingleSource<String> apply(Single<String> single) {
        j.e(single, "it");
        return AppExtensionsKt.observeOnMainSingle(single);
    }
}
