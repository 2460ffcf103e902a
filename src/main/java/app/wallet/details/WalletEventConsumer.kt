/*
 * Reacts to wallet sync results for the wallet held by the presenter, updating its view: progress,
 * retry prompts, the activate view and network errors. Most states are ignored unless their wallet
 * name matches the presenter's wallet; FatalError is handled for any wallet. Any input that is not
 * a WalletState makes the cast throw, and states not listed below do nothing.
 */
package app.wallet.details

import android.os.Bundle
import app.wallet.model3.TonWallet
import app.wallet.result.WalletState
import io.reactivex.functions.Consumer

internal class WalletEventConsumer(@JvmField val presenter: WalletDetailsPresenter) : Consumer<Any> {

    override fun accept(o: Any) {
        val state = o as WalletState
        when {
            state is WalletState.Complete -> {
                val legacyRequest = state.errorRequest
                // A completed sync whose error request includes this wallet by name shows retry
                // code 0 and returns, so progress stays visible.
                if (legacyRequest != null) {
                    val walletToSync = legacyRequest.wallets.firstOrNull { it.name == presenter.wallet.name }
                    if (walletToSync != null) {
                        presenter.view.showSyncErrorWithRetry(RetryAction(0, this))
                        return
                    }
                }

                presenter.view.hideSyncProgress()
                // The activate view is hidden only for a TON wallet whose account type is 1.
                if (presenter.wallet is TonWallet && (presenter.wallet as TonWallet).accountType == 1) {
                    presenter.view.hideActivateTonView()
                }
            }
            state is WalletState.WalletSynced -> {
                if (state.syncedWallet.name == presenter.wallet.name) {
                    presenter.view.hideSyncProgress()
                    val extra = state.extra
                    // Activation analytics fire only when the sync extra carries a true
                    // "arg_deploy" flag.
                    if (extra != null && extra.getBoolean("arg_deploy")) {
                        presenter.analytics.track("ton_activate_on", Bundle().apply { putString("source", "wallet") })
                    }
                }
            }
            state is WalletState.WalletError -> {
                if (state.wallet.name == presenter.wallet.name) {
                    presenter.view.hideSyncProgress()
                    // Per-wallet errors use retry code 1, distinguishing them from the code 0 used
                    // for a failed completion.
                    presenter.view.showSyncErrorWithRetry(RetryAction(1, this))
                }
            }
            state is WalletState.ErrorState.FatalError -> {
                presenter.view.hideSyncProgress()
                presenter.view.showNetworkError(ApplyUpdateAction(this, state))
            }
        }
    }
}
