/*
 * Stateless transformer for String Singles, applied through compose. It hands each upstream Single
 * to AppExtensionsKt.observeOnMainSingle and returns that Single, so the one shared instance can
 * be reused everywhere.
 */
package app.dapp.sign;

import app.analytics.AppExtensionsKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class IoSingleTransformer<Upstream, Downstream> implements SingleTransformer<String, String> {

    public static final IoSingleTransformer instance = new IoSingleTransformer();

    @Override
    public final SingleSource<String> apply(Single<String> it) {
        return AppExtensionsKt.observeOnMainSingle(it);
    }
}
