/*
 * Styles an AppCompat radio button at construction: it gets its own button drawable, optional
 * wider horizontal padding, a Raleway typeface chosen by attribute, a state-aware text colour and
 * no background. attrs defaults to null, so the view can be created from code. In that case no XML
 * values are read, and only theme values, if any, affect padding and typeface.
 */
package ru.obterel.android.view.component.design_system

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.res.ResourcesCompat
import app.navigation.ResourceIds
import androidx.appcompat.content.res.AppCompatResources
import ru.dvfx.upsushi.R

class GoulashRadioButton(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatRadioButton(context, attrs) {

    init {
        applyButtonDrawable()
        applyPadding(attrs)
        applyTypeface(attrs)
        applyTextColor()
        clearBackground()
    }

    private fun applyPadding(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, ResourceIds.GoulashComponentSettings).apply {
            // Attribute 0 is a flag. When it is set, left padding becomes default_padding_short
            // and right padding becomes default_padding_quart, while top and bottom are kept.
            if (getBoolean(0, false)) {
                val paddingStart: Int = resources.getDimensionPixelSize(R.dimen.default_padding_short)
                val paddingEnd: Int = resources.getDimensionPixelSize(R.dimen.default_padding_quart)
                setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
            }
            recycle()
        }
    }

    private fun applyTextColor() {
        setTextColor(
            AppCompatResources.getColorStateList(
                context,
                R.color.goulash_components_text_color
            )
        )
    }

    private fun applyTypeface(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, ResourceIds.GoulashComponentSettings).apply {
            // Attribute 1 is a TextStyle ordinal that defaults to 0. A value past the last
            // constant makes the array index throw.
            val styleIndex: Int = getInt(1, 0)
            val style: TextStyle = TextStyle.values()[styleIndex]

            val typeface: Typeface? = when (style) {
                TextStyle.BOLD -> ResourcesCompat.getFont(context, R.font.raleway_bold)
                TextStyle.REGULAR -> ResourcesCompat.getFont(context, R.font.raleway_regular)
            }
            setTypeface(typeface)
            recycle()
        }
    }

    private fun clearBackground() {
        // Null removes the background entirely, unlike the check box, which sets a transparent
        // drawable.
        background = null
    }

    private fun applyButtonDrawable() {
        setButtonDrawable(R.drawable.goulash_radio_button)
    }
}
