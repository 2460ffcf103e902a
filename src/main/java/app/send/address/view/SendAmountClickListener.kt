/*
 * Handles clicks on the send screen by the fixed type code that SendAmountFragment passes in: 0
 * sends all, 1 opens the QR scanner, 2 pastes the suggested address and 3 clears the address.
 */
package app.send.address.view

import android.view.View
import app.analytics.hideViewKeyboard
import app.wallet.model3.ElbeVik
import com.dordeza.android.R

class SendAmountClickListener(
        private val type: Int,
        private val fragment: SendAmountFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> fragment.presenter.onSendAllClicked()
            1 -> {
                // The keyboard is hidden and focus is cleared before the scanner opens. If the
                // token argument is missing, the scanner gets an empty coin name.
                fragment.activity?.currentFocus?.let { it.hideViewKeyboard() }
                fragment.activity?.currentFocus?.clearFocus()
                fragment.host?.openQrScanner(fragment.requireArguments().getParcelable<ElbeVik?>("token")?.shortName ?: "")
            }
            2 -> fragment.presenter.onPasteFromClipboardClicked(fragment.edit_address.text?.toString() ?: "")
            3 -> fragment.edit_address.setText("")
        }
    }
}


