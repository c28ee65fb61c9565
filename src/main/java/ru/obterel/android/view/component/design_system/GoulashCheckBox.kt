/*
 * Styles an AppCompat check box at construction: it sets the design-system button drawable, a
 * transparent background, a state-aware text colour and a Raleway typeface, and can widen the
 * horizontal padding. The padding and typeface steps each open the same styled attribute array
 * from the XML attributes on their own and recycle it before returning.
 */
package ru.obterel.android.view.component.design_system

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.navigation.ResourceIds
import androidx.appcompat.content.res.AppCompatResources
import ru.dvfx.upsushi.R

class GoulashCheckBox(
    context: Context,
    attrs: AttributeSet?
) : AppCompatCheckBox(context, attrs) {

    init {
        applyDefaults()
        applyTextColor()
        applyPadding(attrs)
        applyTypeface(attrs)
    }

    private fun applyPadding(attrs: AttributeSet?) {
        // Attribute 0 of this array is a flag. When it is false or absent, the padding from XML or
        // the theme is left untouched.
        context.obtainStyledAttributes(attrs, ResourceIds.GoulashComponentSettings).apply {
            if (getBoolean(0, false)) {
                val paddingStart: Int =
                    resources.getDimensionPixelSize(R.dimen.default_padding_short)
                val paddingEnd: Int = resources.getDimensionPixelSize(R.dimen.default_padding_quart)
                // Only left and right change. The current top and bottom padding are passed back,
                // so they are kept.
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
            // Attribute 1 is used as an ordinal of TextWeight and defaults to 0. A stored value
            // past the last constant makes the array index throw.
            val styleIndex: Int = getInt(1, 0)
            val style: TextWeight = TextWeight.values()[styleIndex]

            val typeface: Typeface? = when (style) {
                TextWeight.BOLD -> ResourcesCompat.getFont(context, R.font.raleway_bold)
                TextWeight.REGULAR -> ResourcesCompat.getFont(context, R.font.raleway_regular)
            }
            setTypeface(typeface)
            recycle()
        }
    }

    private fun applyDefaults() {
        setButtonDrawable(R.drawable.goulash_checkbox)
        // The background becomes a drawable built from a colour resource, so the default check box
        // background is not drawn.
        background = ContextCompat.getDrawable(context, R.color.transparent)
    }
}
