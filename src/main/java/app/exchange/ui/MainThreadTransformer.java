/*
 * Shared RxJava transformer that makes a Single<Coin> deliver its result on the Android main
 * thread through observeOn; upstream work stays on its own scheduler.
 */
package app.exchange.ui;

import app.wallet.model3.Coin;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class MainThreadTransformer<Upstream, Downstream> implements SingleTransformer<Coin, Coin> {
    public static final MainThreadTransformer INSTANCE = new MainThreadTransformer<>();

    @Override
    public final SingleSource<Coin> apply(Single<Coin> upstream) {
        r0.s.c.j.e(upstream, "it");
        return upstream.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

}
