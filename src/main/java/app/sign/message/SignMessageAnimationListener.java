/*
 * Starts signing once the confirm button's slide animation ends. The presenter's wallet loader
 * supplies wallets, WalletSignatureMapper signs the hex message, and SignMessageSuccessConsumer
 * publishes the result and updates the view.
 */
package app.sign.message;

import android.view.animation.Animation;

import app.wallet.eth.EthWalletsLoader;

import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;

public final class SignMessageAnimationListener implements Animation.AnimationListener {
    public final SignMessageFragment fragment;

    public SignMessageAnimationListener(SignMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        SignMessagePresenter presenter = this.fragment.presenter;
        presenter.view.showLoading();
        String hexMessage = (String)presenter.message.y;

        EthWalletsLoader walletsLoader = presenter.getEthWalletsUseCase;
        // firstOrError takes only the first wallet list emitted, and fails if the source completes
        // without emitting one.
        Single signing = walletsLoader.fetchWallets().firstOrError().map(new WalletSignatureMapper<>(presenter, hexMessage));

        // Only a success reaches the view; failures go to RxJava's ON_ERROR_MISSING consumer.
        io.reactivex.disposables.Disposable disposable = signing.compose(SignSchedulersTransformer.INSTANCE).subscribe(new SignMessageSuccessConsumer<>(presenter), Functions.ON_ERROR_MISSING);

        presenter.addDisposable(disposable);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
