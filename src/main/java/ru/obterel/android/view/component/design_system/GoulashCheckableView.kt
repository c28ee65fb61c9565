/*
 * Builds a horizontal, centred row with an optional icon and a single-line label that works as a
 * Checkable. The checked flag lives in this layout and is pushed down to both child views. The
 * layout itself reports state_checked, so its tinted background can follow it. A click only ever
 * checks the view; unchecking must come from setChecked or toggle in code. Both of those call
 * refreshDrawableState after changing the flag, so the drawable state is rebuilt.
 */
package ru.obterel.android.view.component.design_system

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.binding.CheckableViewBinding
import ru.dvfx.upsushi.R

class GoulashCheckableView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs), Checkable
{
    private val binding: CheckableViewBinding = CheckableViewBinding.inflate(LayoutInflater.from(context), this)

    private val checkedState = intArrayOf(android.R.attr.state_checked)

    // The initializer writes the backing field without running the setter, so the init block
    // assigns the flag again to sync the child views.
    private var mChecked = false
        set(mChecked) {
            field = mChecked
            binding.text.isChecked = mChecked
            binding.icon.isChecked = mChecked
        }

    var iconId: Int? = null
        set(iconId) {
            // Null, zero and negative ids are all stored as null. For example, iconId = 0 clears
            // the drawable and hides the icon view.
            if ((iconId ?: 0) <= 0) {
                field = null
            } else {
                field = iconId
            }
            updateIcon()
        }

    var text: String? = null
        set(value) {
            field = value
            binding.text.text = value
        }

    init {
        text = null
        iconId = null
        mChecked = false

        binding.text.maxLines = 1

        applyStyle()
    }

    private fun updateIcon() {
        val t: TextView = binding.icon

        iconId?.let {
            t.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(t.context, it),
                null,
                null,
                null
            )
        } ?: kotlin.run {
            t.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }

        t.visibility = if (iconId != null) View.VISIBLE else View.GONE
    }

    private fun applyStyle() {
        orientation = HORIZONTAL
        setBackgroundResource(R.drawable.background_mono_200_12)
        backgroundTintList = ContextCompat.getColorStateList(context, R.color.tab_goulash_background)
        gravity = Gravity.CENTER
    }

    override fun isChecked(): Boolean {
        return mChecked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so that merging state_checked into the returned array has room.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        if (isChecked) {
            mergeDrawableStates(drawableState, checkedState)
        }

        return drawableState
    }

    override fun performClick(): Boolean {
        // Clicking a view that is already checked leaves it checked, much like a radio option. The
        // inherited click handling still runs either way.
        if (!isChecked) {
            toggle()
        }
        return super.performClick()
    }

    override fun setChecked(isChecked: Boolean) {
        mChecked = isChecked
        refreshDrawableState()
    }

    override fun toggle() {
        mChecked = !mChecked
        refreshDrawableState()
    }
}
