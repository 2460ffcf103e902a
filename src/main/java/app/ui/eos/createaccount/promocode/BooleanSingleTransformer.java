package app.ui.eos.createaccount.promocode;

import app.analytics.AnalyticsTracker;
import o0.b.w;
import o0.b.y;
import o0.b.z;

/**
 * Holds no state, so the one INSTANCE is shared. It hands each Boolean stream to
 * observeOnMainSingle.
 */
public final class BooleanSingleTransformer<Upstream, Downstream> implements z<Boolean, Boolean> {

    public static final BooleanSingleTransformer INSTANCE = new BooleanSingleTransformer();

    @Override
    public final y<Boolean> a(w<Boolean> it) {
        return AnalyticsTracker.AppExtensionsKt.observeOnMainSingle(it);
    }
}
