/*
 * Recomputes the fee when the sync manager reports a synced wallet that is a BchWallet. It reuses
 * the presenter's current crypto amount and the rate of its selected fee. Before a level-1 fee has
 * been picked, selectedFee is null and nothing happens.
 */
package app.send.amount3;

import app.fee.bch.BchFee;
import app.wallet.model3.BchWallet;
import app.wallet.result.WalletState;

import java.math.BigDecimal;
import io.reactivex.functions.Consumer;

public final class FeeRecalcConsumer<T> implements Consumer {
  public final SendPresenter presenter;

  public FeeRecalcConsumer(SendPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(Object obj) {
    WalletState walletState = (WalletState) obj;
    if (walletState instanceof WalletState.WalletSynced
        && ((WalletState.WalletSynced) walletState).getSyncedWallet() instanceof BchWallet) {
      SendPresenter sendPresenter = presenter;
      BchFee fee = sendPresenter.selectedFee;
      if (fee != null) {
        int feePerByte = fee.feePerByte;
        BigDecimal bigDecimal = sendPresenter.cryptoValue;
        r0.s.c.j.d(bigDecimal, "mCryptoValue");

        sendPresenter.calculateFee(bigDecimal, feePerByte);
      }
    }
  }
}
