/*
 * Sets textView's text colour to each frame's animated value. That value must be an Int, so the
 * animator has to produce ARGB colours, for example through an ArgbEvaluator.
 */
package app.ui

import android.animation.ValueAnimator
import android.widget.TextView

class TextColorListener(val textView: TextView, startColor: Int, endColor: Int, reverse: Boolean, duration: Long) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val newColor = animator.animatedValue as Int
        textView.setTextColor(newColor)
    }
}
