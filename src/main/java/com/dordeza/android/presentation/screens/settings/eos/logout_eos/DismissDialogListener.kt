/*
 * Click listener that only dismisses the AlertDialog it was built with.
 */
package com.dordeza.android.presentation.screens.settings.eos.logout_eos

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class DismissDialogListener(val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
