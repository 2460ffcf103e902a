/*
 * Handles the two buttons of LogoutEosScreen, and the code passed in picks which one. Code 0
 * caches a screenshot and opens LockActivity in the Archived.Restorable state. Code 1 asks the
 * presenter's view to show the exit confirmation. Any other code throws.
 */
package com.dordeza.android.presentation.screens.settings.eos.logout_eos

import android.view.View
import app.lock.mode.WalletState
import com.dordeza.android.presentation.screens.lock.LockActivity

internal class LogoutEosButtonListener(
        val action: Int,
        val screen: LogoutEosScreen
                             ) : View.OnClickListener {

    companion object {
        /**
         * LogoutEosScreen.onActivityResult matches on this code to tell that the lock step has
         * finished.
         */
        const val REQUEST_CODE_LOCK_EXPORT = 6768
    }

    override fun onClick(v: View?) {
        when (action) {
            0 -> {

                screen.cacheScreenshotForLock()

                screen.startActivityForResult(
                        LockActivity.newIntent(
                                screen,
                                WalletState.Archived.Restorable
                                              ),
                        REQUEST_CODE_LOCK_EXPORT
                                             )
            }
            1 -> {
                // The call goes through the presenter's view rather than straight to the screen.
                screen.presenter.view.showExitConfirmation()
            }
            else -> throw NullPointerException()
        }
    }
}
