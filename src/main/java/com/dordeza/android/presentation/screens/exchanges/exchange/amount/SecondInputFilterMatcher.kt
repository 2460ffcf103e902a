/*
 * Performs the same test as InputFilterMatcher: true only for a DigitsInputFilter or a subclass of
 * it.
 */
package com.dordeza.android.presentation.screens.exchanges.exchange.amount

import android.text.InputFilter
import app.wallet.core.widgets.DigitsInputFilter

object SecondInputFilterMatcher : (InputFilter) -> Boolean {

    override fun invoke(it: InputFilter): Boolean {
        return it is DigitsInputFilter
    }


}
