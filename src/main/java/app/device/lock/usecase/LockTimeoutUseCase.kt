/*
 * Holds preferences, device settings and a scheduler as public fields with no behavior, plus two
 * nested types: three millisecond durations, and a lock state that is either NotStarted or a
 * Timeout carrying the time left.
 */
package app.device.lock.usecase

import app.device.security.SettingsStore
import app.ui.SchedulerProvider
import app.wallet.core.data.source.preferences.AppPreferences

class LockTimeoutUseCase(
    @JvmField val generalGateway: AppPreferences,
    @JvmField val deviceGateway: SettingsStore,
    @JvmField val scheduler: SchedulerProvider
) {

    class LockDurations(
        @JvmField val warningMillis: Long,
        @JvmField val lockMillis: Long,
        @JvmField val resetMillis: Long
    )

    sealed class LockState {
        object NotStarted : LockState()
        data class Timeout(@JvmField val timeLeft: Long) : LockState()
    }

}
