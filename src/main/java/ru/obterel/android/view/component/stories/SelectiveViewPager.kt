/*
 * Tells an optional listener when each touch gesture starts and ends before the pager handles it.
 * In right-to-left layouts it flips the pager and each added page with rotationY, so page content
 * reads normally while paging runs reversed.
 */
package ru.obterel.android.view.component.stories

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class SelectiveViewPager : ViewPager {

    var onTouchBeginListener: OnTouchBeginListener? = null

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    )

    interface OnTouchBeginListener {

        fun onTouchBegin()
        fun onTouchEnd()

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            onTouchBeginListener?.onTouchBegin()
        }

        // CANCEL also ends the gesture, so a begin is still paired with an end when a parent takes
        // over the touch.
        if (ev?.action == MotionEvent.ACTION_UP || ev?.action == MotionEvent.ACTION_CANCEL) {
            onTouchBeginListener?.onTouchEnd()
        }

        // The listener hears the event whether or not the pager consumes it.
        return super.dispatchTouchEvent(ev)
    }

    override fun performClick(): Boolean {
        return false
    }

    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)

        // Mirror the pager for RTL; children are mirrored back in onViewAdded
        if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            rotationY = 180.0f
        }
    }

    override fun onViewAdded(child: View?) {
        // Only pages added while the direction is already RTL get flipped here.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            child?.rotationY = 180.0f
        }

        super.onViewAdded(child)
    }

}
