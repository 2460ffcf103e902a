/*
 * Sealed authentication states: Initial, or an Active state that is Locked, Unlocked or Expired.
 */
package app.device.lock.usecase

class AuthStates {

    sealed class AuthState {
        object Initial : AuthState()

        sealed class Active : AuthState() {
            object Locked : Active()
            object Unlocked : Active()
            object Expired : Active()
        }
    }

}
