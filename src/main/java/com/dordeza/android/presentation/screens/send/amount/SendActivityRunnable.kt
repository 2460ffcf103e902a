/*
 * Runs a deferred action on the activity, which must be a SendActivity, chosen by the action code:
 * 0 clears the presenter's notAvailable flag and shows any pending confirmation, 1 hides loading,
 * and any other code throws.
 */
package com.dordeza.android.presentation.screens.send.amount

class SendActivityRunnable(
    val action: Int,
    val activity: Any
) : Runnable {

    override fun run() {
        when (action) {
            0 -> (activity as SendActivity).apply {
                val presenter = presenter

                if (presenter.notAvailable) {
                    presenter.notAvailable = false
                    val confirmData = presenter.pendingConfirmation
                    if (confirmData != null) {
                        presenter.viewState.showConfirmView(confirmData)
                    }
                }
            }
            1 -> (activity as SendActivity).apply {
                presenter.viewState.hideLoading()
            }
            else -> throw kotlin.NullPointerException()
        }
    }
}
