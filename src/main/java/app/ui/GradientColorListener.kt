/*
 * Each frame, gives endDrawable a fresh two-colour gradient and passes both colours to the
 * callback, if one is set.
 */
package app.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable

/**
 * Blends the two start colours towards the gradient colours of [startDrawable]
 * and applies the result to [endDrawable].
 */
class GradientColorListener(
    val evaluator: ArgbEvaluator,
    val startColor: Int,
    val startDrawable: GradientDrawable,
    val endColor: Int,
    val endDrawable: GradientDrawable,
    val callback: ((Int, Int) -> Unit)?) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        var animatedFraction = animator.getAnimatedFraction()
        // Uses the animated fraction rather than animatedValue, so the blend follows the
        // animator's timing whatever values it holds. At fraction 0.5, each colour is halfway
        // between its start colour and the matching entry of startDrawable.colors. That array must
        // have at least two entries, or the !! and indexing throw.
        var newColor1: Int = evaluator.evaluate(animatedFraction, startColor, startDrawable.colors!![0]) as Int
        var newColor2: Int = evaluator.evaluate(animatedFraction, endColor, startDrawable.colors!![1]) as Int
        // Passes a new array on every frame, so endDrawable never shares the startDrawable colour
        // array.
        endDrawable.setColors(intArrayOf(newColor1, newColor2))
        if (callback != null) {
            callback!!.invoke(newColor1, newColor2)
        }
    }


}
