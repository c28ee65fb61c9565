/*
 * Sizes a SwitchCompat from a layout attribute and removes its background, so only the thumb and
 * track are drawn.
 */
package ru.obterel.android.view.component.design_system

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import app.navigation.ResourceIds
import ru.dvfx.upsushi.R

class GoulashSwitch(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs) {

    init {
        setSwitchSize(attrs)
        removeBackground()
    }

    private fun setSwitchSize(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, ResourceIds.GoulashSwitchSettings).apply {
            // The first attribute is read as an ordinal into SwitchSize and defaults to 0; M and L
            // set the minimum width and the matching thumb and track, and other entries keep the
            // defaults.
            when (SwitchSize.values()[getInt(0, 0)]) {
                SwitchSize.M -> {
                    setSwitchMinWidth(resources.getDimensionPixelSize(R.dimen.switch_size_m))
                    setThumbResource(R.drawable.goulash_thumb_size_m)
                    setTrackResource(R.drawable.goulash_toggle_size_m)
                }
                SwitchSize.L -> {
                    setSwitchMinWidth(resources.getDimensionPixelSize(R.dimen.switch_size_l))
                    setThumbResource(R.drawable.goulash_thumb_size_l)
                    setTrackResource(R.drawable.goulash_toggle_size_l)
                }
                else -> {}
            }
            // Recycled once the value is read; the array must not be used after this.
            recycle()
        }
    }

    private fun removeBackground() {
        background = null
    }
}
