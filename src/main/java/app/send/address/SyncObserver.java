/*
 * Receives sync states from the subscription in onFirstViewAttach. When a DOGE wallet is reported
 * as synced, it recomputes the fee for the current amount at the selected fee level.
 */
package app.send.address;

import app.fee.doge.DogeFee;
import app.wallet.model3.DogeWallet;
import app.wallet.result.WalletState;

import java.math.BigDecimal;

import io.reactivex.functions.Consumer;
import r0.s.c.j;

public final class SyncObserver<T> implements Consumer {
    public final FeePresenter $presenter;

    public SyncObserver(FeePresenter feePresenter) {
        $presenter = feePresenter;
    }

    @Override
    public final void accept(Object obj) {
        WalletState walletState = (WalletState) obj;
        // Every state other than WalletSynced is ignored.
        if (!(walletState instanceof WalletState.WalletSynced)) {
            return;
        }
        // Any synced DogeWallet triggers a recompute, not only the presenter's own wallet; nothing
        // happens until a fee level is chosen.
        if (((WalletState.WalletSynced) walletState).getSyncedWallet() instanceof DogeWallet) {
            DogeFee dogeFee = $presenter.selectedFee;
            if (dogeFee != null) {
                long l = dogeFee.feePerByte;
                BigDecimal bigDecimal = $presenter.cryptoValue;
                j.d(bigDecimal, "mCryptoValue");
                $presenter.calculateFee(bigDecimal, l);
            }
        }
    }



}
