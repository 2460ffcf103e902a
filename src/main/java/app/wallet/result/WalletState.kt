/*
 * Models the states a wallet sync can report: idle, per-wallet progress, per-wallet errors, typed
 * failures and completion. Progress states carry readyCount out of total, for example 3 of 5
 * wallets. Error states keep the SyncRequest that was running. Because the hierarchy is sealed, a
 * when over it can be exhaustive without an else branch.
 */
package app.wallet.result

import android.os.Bundle
import app.domain.usecase.WalletSyncManager.SyncRequestBuilder.SyncRequest
import app.wallet.model3.Coin

sealed class WalletState {
    object Idle : WalletState()
    /**
     * The constructor arguments are plain parameters, not properties, so ErrorState itself exposes
     * nothing. Callers must match a concrete subtype to read error or lastRequest.
     */
    sealed class ErrorState(error: Throwable, lastRequest: SyncRequest?) : WalletState() {
        data class FiatError(val error: Throwable, val lastRequest: SyncRequest?) : ErrorState(error, lastRequest)
        data class SellError(val error: Throwable, val lastRequest: SyncRequest?) : ErrorState(error, lastRequest)
        data class BuyError(val error: Throwable, val lastRequest: SyncRequest?) : ErrorState(error, lastRequest)
        data class ExchangeError(val error: Throwable, val lastRequest: SyncRequest?) : ErrorState(error, lastRequest)
        data class PushTokenError(val error: Throwable, val lastRequest: SyncRequest?) : ErrorState(error, lastRequest)
        data class PushAddressesError(val error: Throwable, val lastRequest: SyncRequest?) : ErrorState(error, lastRequest)
        data class PromoError(val error: Throwable, val lastRequest: SyncRequest?) : ErrorState(error, lastRequest)
        data class TonDeployError(val error: Throwable, val lastRequest: SyncRequest?) : ErrorState(error, lastRequest)
        data class FatalError(val error: Throwable, val lastRequest: SyncRequest?) : ErrorState(error, lastRequest)
    }

    data class WalletsStart(val readyCount: Int, val total: Int) : WalletState()
    /**
     * extra is nullable, so consumers must handle a synced wallet that comes with no Bundle.
     */
    data class WalletSynced(val syncedWallet: Coin, val readyCount: Int, val total: Int, val extra: Bundle?) : WalletState()
    data class WalletError(val wallet: Coin, val error: Throwable, val readyCount: Int, val total: Int) : WalletState()
    /**
     * errorRequest is nullable; it carries a SyncRequest taken from the sync when there is one.
     */
    data class Complete(val errorRequest: SyncRequest?) : WalletState()
}
