/*
 * Wraps AppExtensionsKt.applySchedulers as a reusable SingleTransformer for String Singles;
 * SignMessagePresenter composes the shared INSTANCE onto the Single that decodes the hex message
 * to text.
 */
package app.sign.message;

import app.analytics.AppExtensionsKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class IoSchedulersTransformer<Upstream, Downstream> implements SingleTransformer<String, String> {
    public static final IoSchedulersTransformer INSTANCE = new IoSchedulersTransformer<>();

    public IoSchedulersTransformer() {
    }

    @Override
    public final SingleSource<String> apply(Single<String> it) {
        return AppExtensionsKt.applySchedulers(it);
    }
}
