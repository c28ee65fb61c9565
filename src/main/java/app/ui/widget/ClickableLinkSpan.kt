/*
 * Click span that hands its stored text and link type to an optional listener when tapped.
 */
package app.ui.widget

import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan internal constructor(
    private val value: String,
    private val type: LinkType,
    private var listener: OnLinkClickListener?) : ClickableSpan() {

    internal interface OnLinkClickListener {

        fun onLinkClick(type: LinkType, phone: String)
    }

    enum class LinkType {
        PHONE,
        URL
    }

    /**
     * With a null listener the click is ignored; the same value goes in for both PHONE and URL.
     */
    override fun onClick(widget: View) {
        listener?.onLinkClick(type, value)
    }
}
