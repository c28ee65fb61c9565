/*
 * Supplies a section decoration with a fixed 2 dp offset per section. It uses one divider
 * drawable, loaded once at construction, for every section regardless of position or bounds.
 */
package decorations

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.util.ui.dpToPx
import ru.dvfx.upsushi.R

 class DividerDecoration(context: Context) : SectionDecoration() {

     private val mDivider: Drawable = ContextCompat.getDrawable(context, R.drawable.decor_divider)!!

     override fun getSectionOffset(position: Int): Int = 2.dpToPx()

     override fun getSectionInset(): Int = super.getSectionInset()


     override fun getSectionDivider(position: Int, sectionBounds: Rect, child: View): Drawable {
         return mDivider
     }

}
