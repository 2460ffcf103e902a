package app.ui.eos.createaccount.promocode;

import app.analytics.AnalyticsTracker;
import o0.b.b_2;
import o0.b.d;
import o0.b.e;

/**
 * Holds no state, so the one INSTANCE is shared. It hands each stream to observeOnMainFlowable.
 */
public final class CompletableMapper implements e {

    public static final CompletableMapper INSTANCE = new CompletableMapper();

    @Override
    public final d a(b_2 it) {
        return AnalyticsTracker.AppExtensionsKt.observeOnMainFlowable(it);
    }
}
