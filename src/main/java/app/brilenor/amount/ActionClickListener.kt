/*
 * Runs one of four send-screen actions, picked by the integer code it was built with: 0 pastes an
 * address, 1 asks for the maximum amount, 2 opens the QR scanner and 3 clears the address field.
 */
package app.brilenor.amount

import android.view.View
import android.widget.EditText
import app.analytics.hideViewKeyboard
import app.wallet.model3.BtcvWallet
import com.dordeza.android.R

class ActionClickListener(
    val action: Int,
    val fragment: SendAmountFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.presenter?.pasteAddress()
            }
            1 -> {
                fragment.presenter?.calculateMaxAmount()
            }
            2 -> {
                // The keyboard is hidden and focus is dropped before the scanner opens. Codes
                // other than 0 to 3 do nothing.
                fragment.activity?.currentFocus?.hideViewKeyboard()
                fragment.activity?.currentFocus?.clearFocus()
                fragment.listener?.openQrScanner(fragment.requireArguments().getParcelable<BtcvWallet>("wallet")?.shortName ?: "")
            }
            3 -> {
                fragment.requireView().findViewById<EditText>(R.id.edit_address)?.setText("")
            }
        }
    }
}
