package app.eos.stake;

import app.analytics.AppExtensionsKt;

import o0.b.w;
import o0.b.y;
import o0.b.z;

/**
 * Applies the app's shared transformation to a push transaction stream.
 */

public final class SchedulersTransformer<Upstream, Downstream> implements z<PushTransactionModel, PushTransactionModel> {

    /**
     * Holds no state, so every stake request shares this one instance.
     */
    public static final SchedulersTransformer INSTANCE = new SchedulersTransformer();

    @Override
    public y<PushTransactionModel> a(w<PushTransactionModel> it) {
        // This class adds nothing of its own; all scheduling is left to
        // AppExtensionsKt.observeOnMainSingle.
        return AppExtensionsKt.observeOnMainSingle(it);
    }

}
