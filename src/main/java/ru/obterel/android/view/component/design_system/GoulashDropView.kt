/*
 * Builds a vertical expandable section: an inflated header bar with a title, a count badge and an
 * arrow, followed by at most one content child. The content child's visibility follows the
 * expanded flag. Tapping the header flips the flag and swaps the arrow. When content exists, it
 * also animates the parent's layout before showing or hiding that content. Children declared in
 * XML are added after the constructor, so they see the expanded value read from the attributes.
 */
package ru.obterel.android.view.component.design_system

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.DropViewBinding
import app.navigation.ResourceIds
import app.util.ui.setGone
import app.util.ui.setVisible
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import ru.dvfx.upsushi.R

@Suppress("unused")
class GoulashDropView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayoutCompat(context, attrs) {

    private val binding: DropViewBinding = DropViewBinding.inflate(LayoutInflater.from(context), this)

    var title: CharSequence?
        get() = binding.title.text
        set(value) {
            binding.title.text = value
        }

    var count: Int = 0
        set(value) {
            field = value
            updateCount()
        }

    private var expanded = false

    /**
     * Built on first use. The fade runs for 300 ms and the bounds change for 200 ms, both in one
     * set.
     */
    private val transitionSet by lazy {
        TransitionSet().apply {
            addTransition(Fade().apply {
                setMode(2)
                setDuration(300L)
            })
            addTransition(ChangeBounds().setDuration(200L))
        }
    }

    // The first child is the inflated header; the second one is the collapsible content.
    private val dropView
        get() = if (childCount == 2) getChildAt(1) else null

    init {
        orientation = VERTICAL

        context.obtainStyledAttributes(attrs, ResourceIds.GoulashDropView).apply {
            title = getString(0)
            expanded = getBoolean(1, false)
            updateArrow()
            bindClick()
            recycle()
        }
    }

    private fun notifyTransition()
    {
        // The transition is begun on the parent, so both the change in this view's bounds and the
        // moved siblings are captured. When the parent is not a ViewGroup, nothing animates.
        getParent().let {
            (it as? ViewGroup)?.let { viewGroup ->
                TransitionManager.beginDelayedTransition(viewGroup, transitionSet)
            }
        }
    }

    private fun bindClick()
    {
        binding.mainBar.setOnClickListener{
            toggle()
        }
    }

    private fun updateCount() {
        // Zero hides the badge. Any other value, negatives included, is shown as text; for
        // example, -2 shows "-2".
        if (count == 0) {
            binding.count.setGone()
        } else {
            binding.count.text = count.toString()
            binding.count.setVisible()
        }
    }

    private fun updateArrow()
    {
        if (expanded) {
            binding.arrowImg.setImageResource(upIconRes)
        } else {
            binding.arrowImg.setImageResource(downIconRes)
        }
    }

    private fun toggle() {
        expanded = !expanded
        updateArrow()
        dropView?.also {
            // This must run before the visibility change, so the transition records the starting
            // layout.
            notifyTransition()
            it.visibility = if (expanded) View.VISIBLE else View.GONE
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // A third child is rejected, because the header from the binding already holds the first
        // slot.
        if (childCount > 1) throw IllegalStateException("GoulashDropView can host only one direct child")

        // The first child (the header, added during inflation) is left as it is. The next child
        // starts shown or hidden to match expanded.
        if (childCount != 0 && child != null) {
            child.visibility = if (expanded) View.VISIBLE else View.GONE
        }

        super.addView(child, index, params)
    }

    fun expand() {
        // Only opens the section. Closing it happens through a header tap.
        if (!expanded) toggle()
    }

    companion object
    {
        private val upIconRes = R.drawable.ic_arrow_up_s
        private val downIconRes = R.drawable.ic_arrow_down_s
    }
}
