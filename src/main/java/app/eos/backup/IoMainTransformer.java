/*
 * Stateless CompletableTransformer singleton for compose(): it hands each Completable to
 * AppExtensionsKt.observeOnMainFlowable and returns the result as is.
 */
package app.eos.backup;

import app.analytics.AppExtensionsKt;

import r0.s.c.j;

public final class IoMainTransformer implements io.reactivex.CompletableTransformer {
    public static final IoMainTransformer INSTANCE = new IoMainTransformer();

    @Override
    public final io.reactivex.CompletableSource apply(io.reactivex.Completable it) {
        j.e(it, "it");
        return AppExtensionsKt.observeOnMainFlowable(it);
    }
}
