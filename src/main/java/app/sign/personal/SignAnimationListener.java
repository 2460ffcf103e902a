/*
 * Starts the actual signing when the confirm button's slide-away animation ends. onAnimationEnd
 * shows loading, fetches the wallets once and maps them through PersonalSignatureFunction with the
 * request's y string. It composes SingleThreadTransformer and hands the signature to
 * SignPersonalMessageConsumer. The other two callbacks do nothing.
 */
package app.sign.personal;

import android.view.animation.Animation;

import app.wallet.eth.EthWalletsLoader;

import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;

import r0.s.c.j;

public final class SignAnimationListener implements Animation.AnimationListener {
    public final SignPersonalMessageFragment fragment;

    public SignAnimationListener(SignPersonalMessageFragment signPersonalMessageFragment) {
        this.fragment = signPersonalMessageFragment;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    // Signs the message once the confirm button has slid away
    @Override
    public void onAnimationEnd(Animation animation) {
        // The fragment's presenter must be set by now; a null presenter or a null wallet loader
        // ends in throw null, a NullPointerException.
        SignPersonalMessagePresenter signPersonalMessagePresenter = this.fragment.presenter;
        if (signPersonalMessagePresenter != null) {
            signPersonalMessagePresenter.view.showLoading();
            String str = (String) signPersonalMessagePresenter.message.y;
            j.d(str, "message.value");
            String str2 = str;
            EthWalletsLoader ethWalletsLoader = signPersonalMessagePresenter.getEthWalletsUseCase;
            if (ethWalletsLoader != null) {
                // Only the first wallet list is signed with, and an empty source becomes an error
                // through firstOrError.
                Single signature = ethWalletsLoader.fetchWallets().firstOrError().map(new PersonalSignatureFunction(signPersonalMessagePresenter, str2));
                j.d(signature, "getEthWalletsUseCase()\n \u2026oString(16)\n            }");
                io.reactivex.disposables.Disposable r = signature.compose(SingleThreadTransformer.INSTANCE).subscribe(new SignPersonalMessageConsumer(signPersonalMessagePresenter), Functions.ON_ERROR_MISSING);
                j.d(r, "signPersonalMessage(mess\u2026cessfully()\n            }");
                // signing stays false until the consumer runs, so a cancelSigning during this
                // request still sends a cancel message.
                signPersonalMessagePresenter.addDisposable(r);
                return;
            }
            j.k("getEthWalletsUseCase");
            throw null;
        }
        j.k("presenter");
        throw null;
    }
}
