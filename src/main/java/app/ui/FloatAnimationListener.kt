/*
 * Passes each frame's animated value, cast to Float, to callback. The cast throws if the animator
 * produces anything other than a Float.
 */
package app.ui

import android.animation.ValueAnimator

class FloatAnimationListener(duration: Long, val callback: (Float) -> Unit) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val newValue = animator.getAnimatedValue() as Float
        callback.invoke(newValue)
    }
}
