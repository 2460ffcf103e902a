package app.device.lock.usecase

import app.auth.prefs.PreferenceStore
import app.device.security.SettingsStore
import app.ui.SchedulerProvider

class LockTimeoutUseCase(
    private val generalGateway: PreferenceStore,
    private val deviceGateway: SettingsStore,
    private val scheduler: SchedulerProvider
) {

    /**
     * All three durations are in milliseconds: warning, lock and reset.
     */
    class LockDurations(
        val warningMillis: Long,
        val lockMillis: Long,
        val resetMillis: Long
    )

    /**
     * The countdown has either not started or is running with timeLeft remaining.
     */
    sealed class LockState {
        object NotStarted : LockState()
        data class Timeout(val timeLeft: Long) : LockState()
    }

}
