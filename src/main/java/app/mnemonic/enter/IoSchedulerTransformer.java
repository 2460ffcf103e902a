package app.mnemonic.enter;

import app.analytics.AppExtensionsKt;

import io.reactivex.Observable;
import o0.b.s;
import o0.b.t;

/**
 * Применяет к цепочке Observable планировщики из {@link AppExtensionsKt}.
 */
public final class IoSchedulerTransformer<Upstream, Downstream> implements t {
    /**
     * Shared instance. The class keeps no state, so one object serves every chain.
     */
    public static final IoSchedulerTransformer INSTANCE = new IoSchedulerTransformer<>();

    @Override
    public final s a(final p it) {
        return AppExtensionsKt.applySchedulers(it);
    }
}
