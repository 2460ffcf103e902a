/*
 * Reacts to a loaded wallet list by asking the presenter's view to show an account confirmation.
 * The confirmation is built from a wallet's address and the stored request's z and A values.
 */
package app.browser;

import app.wallet.model3.EthWallet;
import b.j.b.a.a;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class EthWalletConsumer<T> implements Consumer {
    public final SignMessagePresenter presenter;
    public final a request;

    @Override
    public void accept(Object o) {
        // The emitted object must be a List, and the element r0.n.g.j picks from it is cast to
        // EthWallet, so any other element type throws ClassCastException.
        List ethWallets = (List) o;
        BrowserView browserView = this.presenter.view;
        r0.s.c.j.d(ethWallets, "ethWallets");
        String address = ((EthWallet) r0.n.g.j(ethWallets)).address;
        a request = this.request;
        long requestId = request.z;
        b.j.b.b.a account = request.A;
        browserView.showAccountConfirmationView(new a(address, requestId, account));
    }

    public EthWalletConsumer(SignMessagePresenter presenter, a request) {
        this.presenter = presenter;
        this.request = request;
    }
}
