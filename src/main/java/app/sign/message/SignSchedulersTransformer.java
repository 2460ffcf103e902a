/*
 * Same body as IoSchedulersTransformer: it passes a String Single through
 * AppExtensionsKt.applySchedulers. SignMessageAnimationListener composes its shared INSTANCE onto
 * the wallet-signing Single.
 */
package app.sign.message;

import app.analytics.AppExtensionsKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class SignSchedulersTransformer<Upstream, Downstream> implements SingleTransformer<String, String> {
    public static final SignSchedulersTransformer INSTANCE = new SignSchedulersTransformer<>();

    public SignSchedulersTransformer() {
    }

    @Override
    public final SingleSource<String> apply(Single<String> it) {
        return AppExtensionsKt.applySchedulers(it);
    }
}
