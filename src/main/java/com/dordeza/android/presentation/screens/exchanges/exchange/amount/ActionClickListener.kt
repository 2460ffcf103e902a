/*
 * Click listener that casts target to ExchangeAmountActivity and, by kind, shows help (0) or opens
 * one of two fixed web pages through the presenter's view (1, 2). Any other kind throws.
 */
package com.dordeza.android.presentation.screens.exchanges.exchange.amount

import android.view.View

class ActionClickListener(
        private val kind: Int,
        private val target: Any
) : View.OnClickListener {



    override fun onClick(view: View) {
        // If target is not an ExchangeAmountActivity, the cast throws ClassCastException.
        when (kind) {
            0 -> {
                (target as ExchangeAmountActivity).presenter.view.showHelp()
            }
            1 -> {
                (target as ExchangeAmountActivity).presenter.view.openUrl("https://changelly.com/terms-of-use")
            }
            2 -> {
                (target as ExchangeAmountActivity).presenter.view.openUrl("https://changelly.com/aml-kyc")
            }
            else -> throw NullPointerException()
        }
    }
}
