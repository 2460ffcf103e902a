package app.ui.progress

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.dinuscxj.refresh.IDragDistanceConverter

/**
 * The pull-to-refresh header of the stake screen: a spinner, which hands each vertical offset it is
 * moved to on to [onOffset].
 */
class ProgressHeaderView(context: Context, private val onOffset: (Float) -> Any?) : FrameLayout(context) {

    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun setTranslationY(translationY: Float) {
        super.setTranslationY(translationY)
        onOffset(translationY)
    }

    /** The header follows the finger: the drag distance is the distance scrolled. */
    class DragDistanceConverter : IDragDistanceConverter {
        override fun convert(scrollDistance: Float, refreshDistance: Float): Float = scrollDistance
    }
}
