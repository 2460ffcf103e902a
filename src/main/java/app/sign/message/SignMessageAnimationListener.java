package app.sign.message;

import android.view.animation.Animation;

import app.wallet.eth.EthWalletsLoader;

import o0.b.w;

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
        // Signing starts here, after the confirm slide, so presenter must already be set. The
        // subscription joins the presenter's disposables, so onDestroy disposes it if the screen
        // closes first.
        SignMessagePresenter presenter = this.fragment.presenter;
        presenter.view.showLoading();
        String hexMessage = (String)presenter.message.y;

        EthWalletsLoader walletsLoader = presenter.getEthWalletsUseCase;
        w signing = walletsLoader.fetchWallets().n().j(new WalletSignatureMapper<>(presenter, hexMessage));

        o0.b.b0.c disposable = signing.e(SignSchedulersTransformer.INSTANCE).o(new SignMessageSuccessConsumer<>(presenter), o0.b.e0.b.a.e);

        presenter.addDisposable(disposable);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
