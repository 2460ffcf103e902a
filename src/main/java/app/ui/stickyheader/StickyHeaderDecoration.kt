/*
 * Pins a floating copy of the current section header above a RecyclerView driven by a
 * LinearLayoutManager. At construction the list is wrapped in a new ConstraintLayout, with a
 * FrameLayout laid over its top to hold the header. Each onDrawOver pass asks StickyHeaderAdapter
 * for the header of the top item, then inflates, binds and measures a fresh copy. It then finds
 * the child crossing that header's bottom edge. If that child is a header, the floating one is
 * pushed up by a negative top margin; otherwise it returns to full height and is swapped when the
 * top item changes.
 */
package app.ui.stickyheader

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderDecoration constructor(
    private val mRecyclerView: RecyclerView,
    private val mListener: StickyHeaderAdapter
) : RecyclerView.ItemDecoration() {

    /**
     * Position recorded at the last swap of the floating view; during a push it is compared with
     * the incoming header's position.
     */
    private var headerPosition: Int = 0
    private val headerContainer: FrameLayout = FrameLayout(mRecyclerView.context)
    private var headerView: View? = null
    private var measuredHeaderHeight = 0
    /**
     * Together with headerOffset, this caches the last applied state so layout changes are skipped
     * when nothing moved. The value -1 means no state has been applied yet.
     */
    private var firstVisiblePosition: Int = -1
    private var headerOffset = -1

    /**
     * Requires the RecyclerView to already have a parent. The wrapper takes the list's index and
     * layout params, and the container is added last so it draws on top.
     */
    init {
        val parentLayout = ConstraintLayout(mRecyclerView.context)
        val lp = mRecyclerView.layoutParams
        val rvParent = mRecyclerView.parent as ViewGroup
        val index = rvParent.indexOfChild(mRecyclerView)
        rvParent.addView(parentLayout, index, lp)
        rvParent.removeView(mRecyclerView)
        parentLayout.addView(mRecyclerView, MATCH_PARENT, MATCH_PARENT)
        parentLayout.addView(headerContainer, MATCH_PARENT, WRAP_CONTENT)
    }

    interface StickyHeaderAdapter {

        /**
         * Returns the position of the header for an item in [position] position
         *
         * @param position the item position
         */
        fun getHeaderPositionForItem(position: Int): Int

        /**
         * Returns the header layout ID for sticky header
         *
         * @param headerPosition the header View position for which need to get the layoutId
         */
        @LayoutRes
        fun getHeaderLayoutRes(headerPosition: Int): Int

        /**
         * Sets up the header view
         *
         * @param header header view
         * @param position header position which need to bind
         */
        fun bindHeader(header: View, position: Int)

        /**
         * Returns whether the item in [position] position is a header
         *
         * @param position the item position
         */
        fun isHeaderPosition(position: Int): Boolean
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // With no children nothing is drawn and the cached state stays as it is.
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildViewHolder(topChild)?.adapterPosition ?: -1
        if (topChildPosition == -1) {
            headerContainer.visibility = View.INVISIBLE
            return
        }
        if (headerContainer.visibility == View.INVISIBLE) {
            headerContainer.visibility = View.VISIBLE
        }
        val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager
        val firstVisiblePositionInRecyclerView = layoutManager.findFirstCompletelyVisibleItemPosition()
        // The first item fully visible means the list is at its top and the real header is on
        // screen, so the copy is hidden.
        if (firstVisiblePositionInRecyclerView == 0) {
            headerContainer.visibility = View.INVISIBLE
            return
        }
        val headerPositionOfTopView = mListener.getHeaderPositionForItem(topChildPosition)
        val headerLayoutRes = mListener.getHeaderLayoutRes(headerPositionOfTopView)
        // A new header view is inflated and bound on every draw pass; it is attached only when a
        // swap happens below.
        val header = LayoutInflater.from(parent.context).inflate(headerLayoutRes, parent, false)
        mListener.bindHeader(header, headerPositionOfTopView)
        val widthSpec = MeasureSpec.makeMeasureSpec(parent.width, MeasureSpec.EXACTLY)
        // The width is fixed to the list width and the height is left unconstrained, so the
        // header's layout params pick its own height within the padding.
        val heightSpec = MeasureSpec.makeMeasureSpec(parent.height, MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, header.layoutParams.width)
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, header.layoutParams.height)
        header.measure(childWidth, childHeight)
        measuredHeaderHeight = header.measuredHeight

        header.layout(0, 0, header.measuredWidth, measuredHeaderHeight)
        val top = header.bottom
        // Finds the child spanning the header's bottom line. For a 48px header, a child from 30 to
        // 90 matches because 30 <= 48 < 90.
        val transitionView = (0 until parent.childCount)
            .map { parent.getChildAt(it) }
            .find {
                val childBottom = it.bottom
                childBottom > top && it.top <= top
            } ?: return
        val transitionPosition = parent.getChildViewHolder(transitionView)?.adapterPosition ?: -1
        val transitionViewIsHeader = mListener.isHeaderPosition(transitionPosition)
        if (transitionViewIsHeader) {
            // For example, an incoming header at top 30 under a 48px floating header gives -18,
            // shifting the floating one up by 18px.
            val headerOffsetLocal = transitionView.top - header.height
            if (headerOffset != headerOffsetLocal || firstVisiblePosition != topChildPosition) {
                headerOffset = headerOffsetLocal
                firstVisiblePosition = topChildPosition
                // The view is replaced only when the incoming header is the one already floating
                // and the top item has moved past it.
                if (headerPosition == transitionPosition && topChildPosition != transitionPosition) {
                    // only update header view when we need to push/remove floating header view
                    headerView = header
                    headerPosition = topChildPosition
                    headerContainer.removeAllViews()
                    headerContainer.addView(headerView)
                }

                val lpView = headerView?.layoutParams as? ViewGroup.MarginLayoutParams
                if (lpView != null) {
                    lpView.setMargins(0, headerOffsetLocal, 0, 0)
                    headerView?.layoutParams = lpView
                    val containerLp = headerContainer.layoutParams
                    // The container shrinks by the same amount, e.g. 48 + (-18) = 30, so the
                    // pushed-up part is cut off.
                    containerLp.height = measuredHeaderHeight + headerOffsetLocal
                }
            }

            return
        } else {
            // No header is under the edge, so the floating header gets its full height back and is
            // replaced when the top item changes or when it was left pushed up.
            if (firstVisiblePosition != topChildPosition || headerOffset < 0) {
                firstVisiblePosition = topChildPosition
                headerOffset = 0
                // The container gets the full measured height again, undoing any shrink left over
                // from a push.
                headerContainer.layoutParams.height = measuredHeaderHeight
                headerContainer.visibility = View.VISIBLE
                headerView = header
                headerPosition = topChildPosition
                headerContainer.removeAllViews()
                headerContainer.addView(headerView)
            }
        }
    }
}
