/*
 * Applies the animator's current Float value to every entry of an AppProgressBar's dotScales, so
 * all dots scale together, then invalidates once per frame.
 */
package app.ui.progress

import android.animation.ValueAnimator
import com.dordeza.android.presentation.views.AppProgressBar

class ProgressBarUpdateListener(
    private val progressBar: AppProgressBar
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        for (i in 0 until progressBar.dotScales.size) {
            progressBar.dotScales[i] = animation.animatedValue as Float
        }
        progressBar.invalidate()
    }
}
