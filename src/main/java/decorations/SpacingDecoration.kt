/*
 * Gives each list item marginBetween on its leading side and adds marginExtra before the first
 * item. Only the last item gets a trailing offset of marginBetween plus marginExtra, and left and
 * right are mirrored for right-to-left lists.
 */
package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(private val marginBetween: Int = 0, private val marginExtra: Int = 0, private val marginTop: Int = 0) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val isRtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
        val pos = parent.getChildAdapterPosition(view)

        var left = marginBetween + if (pos == 0) marginExtra else 0
        // With margins 8 and 16 over three items, left/right offsets are 24/0, 8/0 and 8/24; a
        // single item gets 24 on both sides.
        var right = if (pos == parent.adapter?.itemCount?.minus(1)) marginBetween + marginExtra else 0

        if (isRtl) {
            val tmp = left
            left = right
            right = tmp
        }

        outRect.left = left
        outRect.right = right
        outRect.top = marginTop
        outRect.bottom = 0
    }
}
