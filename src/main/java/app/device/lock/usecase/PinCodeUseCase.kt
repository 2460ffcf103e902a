/*
 * Holds preferences, device settings, a SetAuthorizedUseCase and a scheduler as public fields with
 * no behavior, and declares the PIN outcome type: success, or a failure that is either a wrong PIN
 * with attempts left or a rejection.
 */
package app.device.lock.usecase

import app.device.security.SettingsStore
import app.ui.SchedulerProvider
import app.wallet.core.data.source.preferences.AppPreferences

class PinCodeUseCase(
    @JvmField val generalGateway: AppPreferences,
    @JvmField val deviceGateway: SettingsStore,
    @JvmField val setAuthorizedUseCase: SetAuthorizedUseCase,
    @JvmField val scheduler: SchedulerProvider
) {

    sealed class PinResult {
        object PinSuccess : PinResult()

        sealed class PinFailure : PinResult() {
            data class WrongPin(val attemptsLeft: Int) : PinFailure()
            object PinRejected : PinFailure()
        }
    }

}
