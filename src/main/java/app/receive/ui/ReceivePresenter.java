/*
 * Loads the receive address of one wallet and pushes it to the receive view, together with a QR
 * bitmap made from it. The constructor takes its dependencies from the application component. d()
 * chains the address source, QrBitmapGenerator, a switch to the main thread and the view, and
 * keeps the subscription through addDisposable. Errors are printed and shown as a toast with their
 * message, or with a generic error string when the message is null.
 */
package app.receive.ui;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.graphics.Bitmap;

import com.dordeza.android.App;
import com.dordeza.android.R;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.wallet.model3.Coin;
import app.wallet.usecase.WalletAddressResolver;
import r0.s.c.j;

public final class ReceivePresenter extends BasePresenter<ReceiveView> {
    public WalletAddressResolver receiveAddressUseCase;
    public final Coin wallet;
    /** What this presenter takes from the component beside the address resolver. */
    public Object resourceProvider, networkChecker;

    public ReceivePresenter(Coin coin) {
        j.e(coin, "wallet");
        this.wallet = coin;
        AppComponent component = (AppComponent) App.getAppComponent();
        component.sessionProvider.get();
        this.analytics = component.analyticsProvider.get();
        this.resourceProvider = component.provideResourceProvider();
        this.networkChecker = component.networkCheckerProvider.get();
        this.prefsHolder = component.prefsHolderProvider.get();
        this.receiveAddressUseCase = component.provideSyncUseCase();
    }

    @Override
    public void d() {
        WalletAddressResolver walletAddressResolver = this.receiveAddressUseCase;
        if (walletAddressResolver != null) {
            // observeOn comes after map, so only the view calls move to the main thread; QR
            // encoding stays on the thread that emits the address.
            Disposable subscribe = walletAddressResolver.getWalletAddress(this.wallet).map(QrBitmapGenerator.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                    kotlin.Pair pair = (kotlin.Pair) o;
                    ReceiveView view = ReceivePresenter.this.view;
                    Object first = pair.getFirst();
                    j.d(first, "it.first");
                    String address = (String) first;
                    // The short name comes from the wallet this presenter was built with, not from
                    // the stream.
                    String coinShortName = ReceivePresenter.this.wallet.getShortName();
                    Object second = pair.getSecond();
                    j.d(second, "it.second");
                    view.showWalletInfo(address, coinShortName, (Bitmap) second);
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) {
                    Throwable error = (Throwable) o;
                    error.printStackTrace();
                    // A failed QR encoding arrives here as the IllegalStateException from
                    // QrBitmapGenerator, whose message is non-null, so its text is shown.
                    String message = error.getMessage();
                    if (message != null) {
                        ReceivePresenter.this.view.showToastText(message);
                    } else {
                        ReceivePresenter.this.view.showToastRes(R.string.activity_send_unknown_error);
                    }
                }
            });
            j.d(subscribe, "getReceiveAddressUseCase\u2026own_error)\n\n            }");
            addDisposable(subscribe);
            return;
        }
        j.k("getReceiveAddressUseCase");
        throw null;
    }
}
