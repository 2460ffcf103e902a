package com.dordeza.android.presentation.screens.main.trade.withdraw.amount

import android.text.InputFilter
import app.ui.DecimalInputFilter

/**
 * Both kinds match any DecimalInputFilter, so HINT_FILTER and DECIMAL_FILTER remove the same
 * filters.
 */
class HintFilterPredicate private constructor(private val kind: Int) :
    (InputFilter) -> Boolean {
    override operator fun invoke(inputFilter: InputFilter): Boolean =
        when (kind) {
            0 -> inputFilter is DecimalInputFilter
            1 -> inputFilter is DecimalInputFilter
            else -> throw NullPointerException()
        }


    /**
     * The private constructor limits kind to 0 and 1, so the throwing branch cannot be reached.
     */
    companion object {
        val HINT_FILTER: HintFilterPredicate = HintFilterPredicate(0)
        val DECIMAL_FILTER: HintFilterPredicate = HintFilterPredicate(1)
    }
}
