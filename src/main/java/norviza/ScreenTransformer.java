package norviza;

import app.analytics.AppExtensionsKt;

// Moves the upstream onto the main thread
public final class ScreenTransformer implements o0.b.e {
    /**
     * Stateless, so the single shared instance can serve every stream.
     */
    public static final ScreenTransformer INSTANCE = new ScreenTransformer();

    @Override
    public final o0.b.d a(o0.b.b_2 it) {
        return AppExtensionsKt.observeOnMainFlowable(it);
    }
}
