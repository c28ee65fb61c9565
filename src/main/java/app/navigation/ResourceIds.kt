package app.navigation

import ru.dvfx.upsushi.R

/**
 * The styleable arrays the design-system views read by index. Each names the array aapt
 * generates from res/values/attrs.xml, whose attrs are declared in index order.
 */
object ResourceIds {
    @JvmField val GoulashButton: IntArray = R.styleable.GoulashButton
    @JvmField val GoulashComponentSettings: IntArray = R.styleable.GoulashComponentSettings
    @JvmField val GoulashSwitchSettings: IntArray = R.styleable.GoulashSwitchSettings
    @JvmField val GoulashTab: IntArray = R.styleable.GoulashTab
    @JvmField val GoulashTextInputLayout: IntArray = R.styleable.GoulashTextInputLayout
    @JvmField val GoulashDropView: IntArray = R.styleable.GoulashDropView
    @JvmField val GoulashProductModifier: IntArray = R.styleable.GoulashProductModifier
}
