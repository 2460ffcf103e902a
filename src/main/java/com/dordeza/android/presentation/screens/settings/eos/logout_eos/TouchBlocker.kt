package com.dordeza.android.presentation.screens.settings.eos.logout_eos

import android.view.MotionEvent
import android.view.View

// Consumes every touch so the screen stays blocked while loading
internal class TouchBlocker : View.OnTouchListener {

    /**
     * Returning true consumes the event, so views beneath it never get it.
     */
    override fun onTouch(
            v: View?,
            event: MotionEvent?
                        ): Boolean = true

    companion object {
        /**
         * A single shared instance is enough because it holds no state.
         */
        val blocker = TouchBlocker()
    }
}
