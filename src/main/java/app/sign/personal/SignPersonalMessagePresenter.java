/*
 * Holds one personal-message request and drives its screen. loadMessageText turns the request's y
 * string into readable text for the view. On confirm, SignAnimationListener uses
 * getEthWalletsUseCase and walletsRepository to sign, and SignPersonalMessageConsumer sends the
 * result through signMessageManager. The signing flag is set only once a signature arrives, and it
 * decides whether cancelSigning still sends a cancel message.
 */
package app.sign.personal;

import app.analytics.AppExtensionsKt;
import app.base.presenter.BasePresenter;
import app.di.AppComponent;
import app.signtransaction.message.SignMessageManager;
import app.ton.api.TonWalletApi;
import app.wallet.eth.EthWalletsLoader;

import com.dordeza.android.App;

import io.reactivex.internal.functions.Functions;
import java.util.concurrent.Callable;

import r0.s.c.j;

public final class SignPersonalMessagePresenter extends BasePresenter<SignPersonalMessageView> {
    public final b.j.b.a.a<String> message;
    public EthWalletsLoader getEthWalletsUseCase;
    public SignMessageManager signMessageManager;
    /**
     * False until SignPersonalMessageConsumer receives a signature.
     */
    public boolean signing;
    public TonWalletApi walletsRepository;

    public SignPersonalMessagePresenter(b.j.b.a.a<String> message) {
        j.e(message, "message");
        this.message = message;
        // All three services are taken from the application component once, when the presenter is
        // built.
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        this.signMessageManager = appComponent.signMessageManagerProvider.get();
        this.walletsRepository = appComponent.networkExecutor.get();
        this.getEthWalletsUseCase = appComponent.provideAccountUseCase();
    }

    @Override
    public void cancelSigning() {
        // Running work is dropped first. The cancel, carrying the original request, then goes out
        // only when no signature has reached the consumer.
        this.disposables.clear();
        if (!this.signing) {
            SignMessageManager signMessageManager = this.signMessageManager;
            if (signMessageManager != null) {
                signMessageManager.send(new kotlin.Pair<>("sign_cancel_message", this.message));
                return;
            }
            j.k("signMessageManager");
            throw null;
        }
    }

    @Override
    public void loadMessageText() {
        this.view.showLoading();
        // The callable runs at subscription, not here, so toMessageText converts the request's y
        // string when subscribe is called just below.
        Callable callable = new Callable() {
            @Override
            public Object call() {
                Object value = SignPersonalMessagePresenter.this.message.y;
                j.d(value, "message.value");
                return AppExtensionsKt.toMessageText((String) value);
            }
        };
        // The text passes through PersonalMessageTransformer before the consumer shows it and
        // hides the loading bar.
        io.reactivex.disposables.Disposable r = io.reactivex.Single.fromCallable(callable).compose(PersonalMessageTransformer.INSTANCE).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object obj) {
                String str = (String) obj;
                SignPersonalMessageView signPersonalMessageView = SignPersonalMessagePresenter.this.view;
                j.d(str, "text");
                signPersonalMessageView.showMessage(str);
                SignPersonalMessagePresenter.this.view.hideLoading();
            }
        }, Functions.ON_ERROR_MISSING);
        j.d(r, "Single.fromCallable { me\u2026deLoading()\n            }");
        addDisposable(r);
    }
}
