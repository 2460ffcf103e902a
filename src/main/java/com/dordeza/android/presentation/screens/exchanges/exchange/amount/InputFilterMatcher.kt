/*
 * Predicate that returns true only when the given InputFilter is a DigitsInputFilter or a subclass
 * of it.
 */
package com.dordeza.android.presentation.screens.exchanges.exchange.amount

import android.text.InputFilter
import app.wallet.core.widgets.DigitsInputFilter

object InputFilterMatcher : (InputFilter) -> Boolean {

    override fun invoke(it: InputFilter): Boolean {
        return it is DigitsInputFilter
    }


}
