/*
 * Handles sync-state events for the presenter. When a WalletSynced event carries a BtcvWallet and
 * a fee is selected, it recomputes the fee for the current cryptoValue. Any synced BtcvWallet
 * triggers this, not only the presenter's own, and all other events are ignored.
 */
package app.brilenor.amount;

import app.fee.btcv.BtcvFee;
import app.wallet.model3.BtcvWallet;
import app.wallet.result.WalletState;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

public final  class TxEventConsumer<T> implements Consumer {
    public final BtcvAmountPresenter presenter;

    public TxEventConsumer(BtcvAmountPresenter btcvAmountPresenter) {
        this.presenter = btcvAmountPresenter;
    }

    @Override
    public void accept(Object obj) {
        WalletState walletState = (WalletState)obj;
        if (walletState instanceof WalletState.WalletSynced && (((WalletState.WalletSynced)walletState).getSyncedWallet() instanceof BtcvWallet)) {
            BtcvFee btcvFee = this.presenter.selectedFee;
            if (btcvFee != null) {
                long feePerByte = btcvFee.feePerByte;
                BigDecimal bigDecimal = this.presenter.cryptoValue;
                this.presenter.updateFee(bigDecimal, feePerByte);
            }
        }
    }
}
