package ru.obterel.android.view.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 * Web view for info pages placed inside scrolling parents: while a finger is on it, the parents
 * leave the gesture to the page, so the page scrolls (and zooms) instead of the screen.
 */
class ScrollableWebView(
    context: Context,
    attrs: AttributeSet?
) : WebView(context, attrs) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        parent?.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP &&
                event.actionMasked != MotionEvent.ACTION_CANCEL)
        return super.onTouchEvent(event)
    }
}
