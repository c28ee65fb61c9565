package ru.obterel.android.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Root of the checkout screen. It watches every touch that reaches its children without taking
 * it, and calls the onHide block on each press, so a popup (the bonus bubble) closes on a tap
 * anywhere.
 */
class InterceptConstraintLayout(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private var onHide: (() -> Unit)? = null

    fun setOnHide(block: () -> Unit) {
        onHide = block
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            onHide?.invoke()
        }
        return super.onInterceptTouchEvent(ev)
    }
}
