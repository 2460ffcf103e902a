package com.dordeza.android.presentation.screens.main.trade.withdraw.amount

import android.view.View

class DialogCancelClickListener(private val dialog: com.google.android.material.bottomsheet.BottomSheetDialog, private val callback: () -> Unit) : View.OnClickListener {
    /**
     * The dialog is cancelled before the callback runs. Each click runs the callback once.
     */
    override fun onClick(v: View?) {
        dialog.cancel()
        callback()
    }
}
