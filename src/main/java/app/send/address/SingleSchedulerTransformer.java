/*
 * Passes a Single through AppExtensionsKt.observeOnMainSingle. Being untyped, it handles the Pair
 * that onSendClick computes.
 */
package app.send.address;

import app.analytics.AppExtensionsKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import r0.s.c.j;

public final class SingleSchedulerTransformer implements SingleTransformer {
    public static final SingleSchedulerTransformer INSTANCE = new SingleSchedulerTransformer();

    @Override
    public final SingleSource apply(Single it) {
        j.e(it, "it");
        return AppExtensionsKt.observeOnMainSingle(it);
    }


}
