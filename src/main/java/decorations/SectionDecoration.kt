package decorations

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

/**
 * What a section divider looks like: the space above a section's first row, the side inset of
 * the line and the drawable drawn in that space. The defaults draw nothing.
 */
open class SectionDecoration {

    open fun getSectionOffset(position: Int): Int = 0

    open fun getSectionInset(): Int = 0

    open fun getSectionDivider(position: Int, sectionBounds: Rect, child: View): Drawable? = null
}
