package app.withdraw

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dordeza.android.R

/**
 * Tells the user that a stake is still being withdrawn, so no new one can be made yet (the wallet
 * screen's invest button while its lock is on).
 */
class WithdrawPleaseWaitAlert : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.withdraw_please_wait_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
