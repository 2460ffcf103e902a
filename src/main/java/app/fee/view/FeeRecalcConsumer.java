/*
 * Re-estimates the fee when a wallet sync finishes, using the presenter's current crypto amount
 * and selected fee rate.
 */
package app.fee.view;

import app.fee.btc.BtcFee;
import app.wallet.result.WalletState;
import app.wallet.model3.BtcWallet;

public final class FeeRecalcConsumer<T> implements io.reactivex.functions.Consumer<WalletState> {
    public final SendPresenter presenter;

    public FeeRecalcConsumer(SendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(WalletState it) {
        if (it instanceof WalletState.WalletSynced) {
            Object syncedWallet = ((WalletState.WalletSynced) it).getSyncedWallet();
            // Any synced BtcWallet triggers this, not only the presenter's own wallet.
            if (syncedWallet instanceof BtcWallet) {
                BtcFee btcFee = presenter.selectedFee;
                // Before a fee is selected there is no rate, so nothing is re-estimated.
                if (btcFee != null)
                    presenter.updateFee(presenter.cryptoValue, btcFee.feePerByte);
            }
        }
    }
}
