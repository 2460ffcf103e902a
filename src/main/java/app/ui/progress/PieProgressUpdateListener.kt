/*
 * Copies a float animator's current value into a pie drawable's sweep angle and invalidates the
 * drawable so each frame redraws.
 */
package app.ui.progress

import android.animation.ValueAnimator
import com.dordeza.android.presentation.views.PieProgress

class PieProgressUpdateListener(
    private val state: PieProgress.PieDrawable
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        state.sweepAngle = animation.animatedValue as Float
        state.invalidateSelf()
    }
}
