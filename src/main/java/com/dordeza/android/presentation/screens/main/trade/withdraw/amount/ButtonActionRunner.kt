package com.dordeza.android.presentation.screens.main.trade.withdraw.amount

import app.wallet.sell.AmountView

/**
 * Maps click codes to presenter calls. Code 5 shows the same tips as noQuote = false. Codes
 * outside 0–5 throw.
 */
class ButtonActionRunner(private val action: Int, private val activity: WithdrawAmountActivity) : () -> Unit {
    override operator fun invoke() {
        when (action) {
            0, 1 -> activity.presenter.loadWallets()
            2, 3 -> activity.presenter.loadFiatCurrencies()
            4 -> activity.presenter.submitSell()
            5 -> (activity.presenter.view as AmountView).showTips(false)
            else -> throw NullPointerException()
        }
    }

}
