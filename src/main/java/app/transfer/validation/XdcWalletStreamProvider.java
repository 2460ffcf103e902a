package app.transfer.validation;

import app.wallet.model2.Optional;
import app.wallet.model3.XdcWallet;
import app.wallet.xdc.mapping.XdcStore;

import io.reactivex.Flowable;

/** The XDC wallet as the wallet lists read it: none or one, from the XDC store. */
public final class XdcWalletStreamProvider {
    public final XdcStore xdcGateway;

    public XdcWalletStreamProvider(XdcStore xdcGateway) {
        this.xdcGateway = xdcGateway;
    }

    public final Flowable<Optional<XdcWallet>> observeWallets() {
        return xdcGateway.getXdcWallets();
    }

    public final Flowable<Optional<XdcWallet>> getWallet() {
        return xdcGateway.getXdcWallets();
    }
}
