/*
 * Animator listener that writes the animated Int into the alpha slot at index of an AppProgressBar
 * and redraws the bar.
 */
package app.ui.progress

import android.animation.ValueAnimator
import com.dordeza.android.presentation.views.AppProgressBar

class IndexedProgressUpdateListener(
    private val progressBar: AppProgressBar,
    private val index: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        progressBar.dotAlphas[index] = animation.animatedValue as Int
        progressBar.invalidate()
    }
}
