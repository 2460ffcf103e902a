/*
 * Detects the soft keyboard by listening for global layout on the activity's first content child.
 * It compares the root view's height with the visible window frame. The companion keeps one
 * observer per listener in a map: attach replaces any earlier observer for that listener, and
 * detach unhooks the observer from the view tree and drops it. Every observer writes the shared
 * keyboardHeight and keyboardVisible, but calls its own listener only when visibility differs from
 * that listener's stored visible flag.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

class KeyboardHeightObserver(private val activity: Activity, private var listener: KeyboardStateListener?) :
    ViewTreeObserver.OnGlobalLayoutListener {

    private val contentView: View?
    private val density: Float

    /**
     * visible holds the last state reported to this listener, so the listener hears only changes,
     * not every layout pass.
     */
    abstract class KeyboardStateListener {
        var visible = false
        abstract fun onKeyboardStateChanged(visible: Boolean)
    }

    companion object {
        /** The companion under the names that the fee dialogs reach it by. */
        @JvmField val NO_INSTANCE = this

        /** The fee dialogs read this before registering; no observer stands here until attach makes one per listener. */
        @JvmField val INSTANCE: KeyboardHeightObserver? = null

        @JvmStatic fun addListener(act: Activity, listener: KeyboardStateListener) = attach(act, listener)

        @JvmStatic fun removeListener(listener: KeyboardStateListener) = detach(listener)

        /**
         * Keyed by listener, so attaching the same listener twice leaves a single observer. An
         * entry stays until detach is called.
         */
        private val listeners = HashMap<KeyboardStateListener, KeyboardHeightObserver>()
        /**
         * A raw pixel difference from the latest layout pass of any observer, not corrected for
         * insets. getKeyboardHeight subtracts them.
         */
        var keyboardHeight = 0
        var keyboardVisible = false
        /** Whether the keyboard shows, under the name the withdraw amount screen reads. */
        val isKeyboardVisible: Boolean get() = keyboardVisible
        @JvmStatic fun attach(act: Activity, listener: KeyboardStateListener) {
            // Detaching first unhooks the old observer from its view tree before a new one
            // registers, so layout passes never reach two observers for one listener.
            detach(listener)
            listeners[listener] = KeyboardHeightObserver(act, listener)
        }

        @JvmStatic fun detach(listener: KeyboardStateListener) {
            if (listeners.containsKey(listener)) {
                val observer = listeners[listener]
                if (observer != null) {
                    // With the listener nulled, any layout pass that still reaches this observer
                    // calls nothing.
                    observer.listener = null
                    observer.contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(observer)
                }
                listeners.remove(listener)
            }
        }

        fun toggleKeyboard(context: Context) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }

        fun getKeyboardHeight(activity: Activity): Int {
            val view = activity.findViewById<View>(android.R.id.content)
            val childAt = (view as ViewGroup).getChildAt(0)
            val topInset = childAt.rootWindowInsets?.systemWindowInsetTop ?: 0
            val bottomInset = childAt.rootWindowInsets?.systemWindowInsetBottom ?: 0
            // Removes the root window's top and bottom system insets from the shared height. For
            // example, a 1000 px difference with insets of 60 and 120 gives 820. Missing insets
            // count as 0.
            return keyboardHeight - topInset - bottomInset
        }

    }

    init {
        val view = activity.findViewById<View>(android.R.id.content)
        // If android.R.id.content has no child, contentView is null and no layout listener is ever
        // added.
        contentView = (view as ViewGroup).getChildAt(0)
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
        // A missing density falls back to 0, which onGlobalLayout treats as a reason to do
        // nothing.
        density = activity.resources?.displayMetrics?.density ?: 0F
    }

    override fun onGlobalLayout() {
        if (this.contentView != null) {
            if (this.density > 0) {
                val r = Rect()
                this.contentView.getWindowVisibleDisplayFrame(r)
                // For example, a root of 2000 px and a visible frame of 1100 px give 900 px, which
                // at density 3 is 300 dp and counts as shown.
                val heightDifference: Int = contentView.rootView.height - (r.bottom - r.top)
                keyboardHeight = heightDifference
                // The keyboard counts as shown once the covered area exceeds 200dp
                var newHeight = heightDifference / this.density
                val visible = newHeight > 200
                keyboardVisible = visible
                this.listener?.let {
                    // Compares against the listener's own flag rather than the shared
                    // keyboardVisible, so each listener gets its own change events.
                    if (visible != it.visible) {
                        it.visible = visible
                        it.onKeyboardStateChanged(visible)
                    }
                }
            }
        }
    }


}
