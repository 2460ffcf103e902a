/*
 * Keyboard visibility listener that ignores every visibility change it receives.
 */
package com.dordeza.android.presentation.screens.exchanges.exchange.amount

import app.wallet.core.widgets.KeyboardObserver

class ToggleCallback : KeyboardObserver.Listener() {

    override fun onVisibilityChanged(visible: Boolean) {
    }


}
