/*
 * Presenter for signing one message. On first attach it decodes the hex held in message.y to text
 * for display; the signing that the confirm animation starts reads this presenter's wallet loader,
 * wallet repository and manager. The signed flag links success to teardown:
 * SignMessageSuccessConsumer sets it, and onDestroy publishes a "sign_cancel_message" event only
 * while it is still false.
 */
package app.sign.message;

import app.base.presenter.BasePresenter;
import app.di.AppComponent;
import app.analytics.AppExtensionsKt;
import app.signtransaction.message.SignMessageManager;
import app.ton.api.TonWalletApi;
import app.wallet.eth.EthWalletsLoader;

import com.dordeza.android.App;

import io.reactivex.internal.functions.Functions;
import java.util.concurrent.Callable;

public final class SignMessagePresenter extends BasePresenter<SignMessageView> {
    public EthWalletsLoader getEthWalletsUseCase;

    public SignMessageManager signMessageManager;

    /**
     * WalletSignatureMapper uses this to look up the KeyChain for the chosen wallet's account
     * index.
     */
    public TonWalletApi walletsRepository;

    public final b.j.b.a.a<String> message;

    /**
     * Stays false unless a signature has been published.
     */
    public boolean signed;

    @Override
    public void onDestroy() {
        this.disposables.clear();
        if(!this.signed) {
            SignMessageManager manager = this.signMessageManager;
            // The cancel event carries the original message object unchanged.
            manager.publish(new kotlin.Pair<>("sign_cancel_message", this.message));
        }

    }

    @Override
    public void onFirstViewAttach() {
        this.view.showLoading();
        // fromCallable defers decoding until subscription, so it runs after compose and subscribe,
        // not while onFirstViewAttach builds the chain.
        Callable<String> hexToText = new Callable<String>() {

            @Override
            public final String call() {
                return AppExtensionsKt.hexToAscii((String)SignMessagePresenter.this.message.y);
            }

        };

        io.reactivex.disposables.Disposable disposable = io.reactivex.Single.fromCallable(hexToText).compose(IoSchedulersTransformer.INSTANCE).subscribe(new io.reactivex.functions.Consumer() {

            @Override
            public final void accept(Object value) {
                String text = (String)value;
                SignMessagePresenter.this.view.showMessage(text);
                SignMessagePresenter.this.view.hideLoading();
            }

        }, Functions.ON_ERROR_MISSING);

        this.addDisposable(disposable);
    }

    public SignMessagePresenter(b.j.b.a.a<String> message) {
        super();
        this.message = message;
        AppComponent component = (AppComponent) App.getAppComponent();
        this.signMessageManager = component.signMessageManagerProvider.get();
        this.walletsRepository = component.networkExecutor.get();
        this.getEthWalletsUseCase = component.provideAccountUseCase();
    }

}
