package app.login.wizard;

import app.analytics.AppExtensionsKt;

public final class ResultMapperTwo implements o0.b.e {
    /**
     * Same as ResultMapperOne, with its own shared instance.
     */
    public static final ResultMapperTwo INSTANCE = new ResultMapperTwo();

    @Override
    public final o0.b.d a(final io.reactivex.Completable result) {
        return AppExtensionsKt.observeOnMainFlowable(result);
    }
}
