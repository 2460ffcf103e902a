package app.login.wizard;

import app.analytics.AppExtensionsKt;

public final class ResultMapperOne implements o0.b.e {
    /**
     * Keeps no state, so one shared instance serves every call.
     */
    public static final ResultMapperOne INSTANCE = new ResultMapperOne();

    @Override
    public final o0.b.d a(final io.reactivex.Completable result) {
        // Only delegates to observeOnMainFlowable.
        return AppExtensionsKt.observeOnMainFlowable(result);
    }
}
