/*
 * Shows a horizontal row of selectable variant views, one inflated per Variant, and keeps at most
 * one of them activated. setItems rebuilds the children, then sends an optional initial index
 * through setNewCheckable, the same path that clicks and setCheckable use. checkedIndex is the
 * shared state: it is limited to the current child range, and the listener hears only changes that
 * end on a valid index.
 */
package ru.obterel.android.view.component.design_system

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.core.view.setPadding
import app.binding.ReplacementModifierVariantBinding
import app.util.ui.setGone
import ru.dvfx.upsushi.R

class GoulashReplacementModifier(context: Context, attrs: AttributeSet) :
    LinearLayoutCompat(context, attrs) {

    data class Variant(
        val id: Int,
        val title: String,
        val price: String?
    )

    private var items = emptyList<Variant>()

    private var changeListener: OnCheckedChangeListener? = null

    private var checkedIndex: Int? = null

    init {
        applyStyle()
        setItems(items)
    }

    fun setItems(listItems: List<Variant>, checkedIndex: Int? = null) {
        items = listItems
        removeAllViews()
        // Cleared before rebuilding so the requested index counts as a change and activates the
        // new view, even if it equals the old index.
        this.checkedIndex = null
        addItemViews()
        setNewCheckable(checkedIndex)
        // Reassigning the current value runs the setEnabled override, which copies the enabled
        // state onto the newly added children.
        isEnabled = isEnabled
    }

    fun setCheckable(index: Int) {
        setNewCheckable(index)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        children.forEach { it.isEnabled = enabled }
    }

    private fun addItemViews() {
        items.forEachIndexed { index, item ->
            val position = positionFor(index, items.size)
            addView(createItemView(item, position, index))
        }
    }

    private fun applyStyle() {
        val padding = resources.getDimensionPixelSize(R.dimen.default_padding_quart)
        setPadding(padding)
        setBackgroundResource(R.drawable.background_mono_200_50_8)
        orientation = HORIZONTAL
    }

    private fun createItemView(item: Variant, position: Position, index: Int): View {
        val binding = ReplacementModifierVariantBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        binding.title.text = item.title
        if (item.price != null) {
            binding.price.text = item.price
        } else {
            binding.price.setGone()
        }
        // The id is stored in the tag so setNewCheckable can report it to the listener without
        // looking it up in items.
        binding.root.tag = item.id
        binding.root.isActivated = false
        applyItemMargins(binding.root, position)
        binding.root.setOnClickListener { onItemClicked(index, it) }
        return binding.root
    }

    private fun onItemClicked(index: Int, view: View) {
        setNewCheckable(index)
    }

    /**
     * For three items, index 0 is START, 1 is CENTER and 2 is END; a lone item is SINGLE and gets
     * no margins.
     */
    private fun positionFor(index: Int, size: Int): Position = when {
        size == 1 -> Position.SINGLE
        index == 0 -> Position.START
        index == size - 1 -> Position.END
        else -> Position.CENTER
    }

    private fun applyItemMargins(view: ViewGroup, position: Position) {
        val space = view.resources.getDimensionPixelSize(R.dimen.default_margin_quart)
        // Each neighbour gives half, so two adjacent items are separated by the full space; for
        // example, 8 px gives 4 px on each facing side.
        val half = space / 2
        (view.layoutParams as LayoutParams).apply {
            when (position) {
                Position.START -> setMargins(0, 0, half, 0)
                Position.CENTER -> setMargins(half, 0, half, 0)
                Position.END -> setMargins(half, 0, 0, 0)
                else -> {}
            }
            view.layoutParams = this
        }
    }

    private fun setNewCheckable(index: Int?) {
        val oldChecked = checkedIndex
        // Null, negative and too-large indices all clear the selection: with three children, 5 or
        // -1 become null.
        checkedIndex = if ((index ?: Int.MAX_VALUE) >= childCount || (index ?: -1) < 0) {
            null
        } else {
            index
        }
        // When nothing changed, no view is updated and the listener is not called.
        if (oldChecked == checkedIndex) {
            return
        }
        oldChecked?.let { ind ->
            children.elementAtOrNull(ind)?.isActivated = false
        }
        var checkedVariant: View? = null
        checkedIndex?.let {
            checkedVariant = children.elementAtOrNull(it)
            checkedVariant?.isActivated = true
        }

        // Clearing the selection sends no notification; the reported id falls back to -1 if the
        // tag is not an Int.
        changeListener?.let {
            checkedIndex?.let { checkable ->
                it.onVariantChecked(
                    checkable,
                    checkedVariant?.tag as? Int ?: -1
                )
            }
        }
    }

    fun setOnChangeCheckedListener(listener: OnCheckedChangeListener?) {
        changeListener = listener
    }

    private enum class Position {
        START,
        CENTER,
        END,
        SINGLE
    }

    interface OnCheckedChangeListener {
        fun onVariantChecked(variantIndex: Int, variantId: Int)
    }
}
