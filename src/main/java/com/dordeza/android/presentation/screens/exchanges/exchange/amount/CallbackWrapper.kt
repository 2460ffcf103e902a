/*
 * Function object that passes each invocation straight to the wrapped action.
 */
package com.dordeza.android.presentation.screens.exchanges.exchange.amount

class CallbackWrapper(
        private val action: () -> Unit
) : () -> Unit {

    override fun invoke() {
        action()
    }


}
