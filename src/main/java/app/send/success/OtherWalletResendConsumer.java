/*
 * When the emitted Optional holds an XdcWallet, asks the SendView to share an XDC transaction,
 * using that wallet's address as the sender address.
 */
package app.send.success;

import app.wallet.model2.Optional;
import app.wallet.model3.XdcWallet;

public final class OtherWalletResendConsumer<T> implements io.reactivex.functions.Consumer {
    public final app.send.success.TxInfoPresenter owner;

    @Override
    public void accept(final Object optionalWallet) {
        final XdcWallet it = (XdcWallet) ((Optional) optionalWallet).value;
        if (it != null) {
            TxInfoPresenter owner = this.owner;
            SendView sendView = (SendView) owner.C;
            // The presenter's wallet is cast to XdcWallet, so this consumer only works for
            // presenters built with one; the amount, recipient and hash come from construction.
            sendView.shareXdcTransaction(owner.amount, it.address, owner.addressTo, owner.hash, (XdcWallet) owner.wallet);
        }
    }

    public OtherWalletResendConsumer(final app.send.success.TxInfoPresenter owner) {
        this.owner = owner;
    }
}
