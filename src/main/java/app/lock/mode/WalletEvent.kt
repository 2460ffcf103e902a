/*
 * Closed set of nine stateless singleton wallet events, so a `when` over them can be checked for
 * exhaustiveness.
 */
package app.lock.mode

sealed class WalletEvent {
    object Loading : WalletEvent()
    object Empty : WalletEvent()
    object Ready : WalletEvent()
    object Failed : WalletEvent()
    object Refreshing : WalletEvent()
    object Multiple : WalletEvent()
    object Fingerprint : WalletEvent()
    object Face : WalletEvent()
    object Iris : WalletEvent()
}
