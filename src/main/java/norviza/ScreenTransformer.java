/*
 * Stateless CompletableTransformer, so the single INSTANCE can be shared; apply returns whatever
 * AppExtensionsKt.observeOnMainFlowable builds from the given Completable.
 */
package norviza;

import app.analytics.AppExtensionsKt;

// Moves the upstream onto the main thread
public final class ScreenTransformer implements io.reactivex.CompletableTransformer {
    public static final ScreenTransformer INSTANCE = new ScreenTransformer();

    @Override
    public final io.reactivex.CompletableSource apply(io.reactivex.Completable it) {
        return AppExtensionsKt.observeOnMainFlowable(it);
    }
}
