package ru.obterel.android.view.fragment

import insets.InsetsConfig

/**
 * Scroll view takes insets as padding, with iv and ph set.
 */
internal object ScrollInsetsApplier : (InsetsConfig) -> Unit {
    override fun invoke(config: InsetsConfig) {
        applyScrollInsets(config)
    }

    fun applyScrollInsets(config: InsetsConfig) {
        config.type(
            iv = true,
            ph = true,
            type = ScrollTypeConfigurer::configureType,
        )
    }
}
