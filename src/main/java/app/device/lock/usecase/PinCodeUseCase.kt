package app.device.lock.usecase

import app.auth.prefs.PreferenceStore
import app.device.security.SettingsStore
import app.ui.SchedulerProvider

class PinCodeUseCase(
    private val generalGateway: PreferenceStore,
    private val deviceGateway: SettingsStore,
    private val setAuthorizedUseCase: SetAuthorizedUseCase,
    private val scheduler: SchedulerProvider
) {

    /**
     * A PIN check either is accepted, is wrong with a count of attempts left, or is rejected
     * outright.
     */
    sealed class PinCodeState {
        object PinAccepted : PinCodeState()

        sealed class Failure : PinCodeState() {
            data class Wrong(val attemptsLeft: Int) : Failure()
            object PinRejected : Failure()
        }
    }

}
