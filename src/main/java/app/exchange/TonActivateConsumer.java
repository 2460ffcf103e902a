/*
 * Watches WalletState values and tracks a ton_activate_on analytics event, with source set to
 * exchange, only for a synced TonWallet whose extra bundle has arg_deploy set. Every other state
 * is ignored.
 */
package app.exchange;

import android.os.Bundle;

import app.analytics.AnalyticsTracker;
import app.wallet.model3.TonWallet;
import app.wallet.result.WalletState;

public final class TonActivateConsumer<T> implements io.reactivex.functions.Consumer {
    public final ExchangeFormPresenter presenter;

    @Override
    public void accept(Object value) {
        final WalletState walletState = (WalletState) value;
        // The checks short-circuit left to right, so getExtra is read only for synced states and
        // getBoolean is called only on a non-null bundle; a missing arg_deploy key reads as false.
        if (walletState instanceof WalletState.WalletSynced &&
                ((WalletState.WalletSynced) walletState).getSyncedWallet() instanceof TonWallet &&
                ((WalletState.WalletSynced) walletState).getExtra() != null &&
                ((WalletState.WalletSynced) walletState).getExtra().getBoolean("arg_deploy")) {
            final AnalyticsTracker analytics = this.presenter.getAnalytics();
            final Bundle eventData = new Bundle();
            eventData.putString("source", "exchange");
            analytics.track("ton_activate_on", eventData);
        }
    }

    public TonActivateConsumer(ExchangeFormPresenter presenter) {
        this.presenter = presenter;
    }
}
