/*
 * Serializable sealed hierarchy of singleton wallet states, where Archived groups two sub-states
 * so callers can match either one or both.
 */
package app.lock.mode

import java.io.Serializable

sealed class WalletState : Serializable {
    object Active : WalletState()

    object Pending : WalletState()

    object Closed : WalletState()

    sealed class Archived : WalletState() {
        object Frozen : Archived()
        object Restorable : Archived()
    }
}
