/*
 * When the emitted Optional holds an EthWallet, asks the SendView to share a token transaction,
 * using that wallet's address as the sender address.
 */
package app.send.success;

import app.wallet.model2.Optional;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;

public final class EthWalletResendConsumer<T> implements io.reactivex.functions.Consumer {
    public final app.send.success.TxInfoPresenter owner;

    @Override
    public void accept(final Object down) {
        final EthWallet it = (EthWallet) ((Optional) down).value;
        if (it != null) {
            TxInfoPresenter owner = this.owner;
            SendView sendView = (SendView) owner.C;
            // The presenter's wallet is cast to EthToken, so this consumer only works for
            // presenters built with an EthToken; the amount, recipient and hash come from
            // construction.
            sendView.shareEthTokenTransaction(owner.amount, it.address, owner.addressTo, owner.hash, (EthToken) owner.wallet);
        }
    }

    public EthWalletResendConsumer(final app.send.success.TxInfoPresenter owner) {
        this.owner = owner;
    }
}
