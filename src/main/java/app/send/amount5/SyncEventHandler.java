/*
 * Reports a wallet activation to analytics. Of all sync states it reacts only to a WalletSynced
 * whose wallet is a TonWallet and whose extra Bundle holds arg_deploy set to true, and then tracks
 * ton_activate_on with source send.
 */
package app.send.amount5;

import android.os.Bundle;

import app.analytics.AnalyticsTracker;
import app.wallet.model3.TonWallet;
import app.wallet.result.WalletState;

import io.reactivex.functions.Consumer;

public final class SyncEventHandler<T> implements Consumer<WalletState> {
    public final ConfirmPresenter presenter;

    public SyncEventHandler(ConfirmPresenter confirmPresenter) {
        this.presenter = confirmPresenter;
    }

    @Override
    public void accept(WalletState walletState) {
        Bundle extra;
        // The conditions are checked left to right, so extra is assigned only after the first two
        // pass, and getBoolean runs only on a non-null Bundle. A missing arg_deploy reads as
        // false.
        if ((walletState instanceof WalletState.WalletSynced) && (((WalletState.WalletSynced) walletState).getSyncedWallet() instanceof TonWallet) && (extra = ((WalletState.WalletSynced) walletState).getExtra()) != null && extra.getBoolean("arg_deploy")) {
            AnalyticsTracker tracker = this.presenter.getAnalyticsTracker();
            Bundle bundle = new Bundle();
            bundle.putString("source", "send");
            tracker.track("ton_activate_on", bundle);
        }
    }
}
