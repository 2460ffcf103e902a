/*
 * Rx transformer that moves delivery of a Coin Single's result onto the Android main thread, so
 * subscribers can update views; WalletSelectPresenter applies it to wallet creation through the
 * shared INSTANCE.
 */
package app.buycrypto.wallets;

import app.wallet.model3.Coin;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ObserveOnTransformer<Upstream, Downstream> implements SingleTransformer<Coin, Coin> {

    public final static ObserveOnTransformer INSTANCE = new ObserveOnTransformer<>();

    @Override
    public final SingleSource<Coin> apply(Single<Coin> it) {
        return it.observeOn(AndroidSchedulers.mainThread());
    }
}
