package ru.obterel.android.view.fragment

import dev.chrisbanes.insetter.InsetterDsl as InsetsConfig

/**
 * Scroll view takes the keyboard and navigation bar insets as padding.
 */
internal object ScrollInsetsApplier : (InsetsConfig) -> Unit {
    override fun invoke(config: InsetsConfig) {
        applyScrollInsets(config)
    }

    fun applyScrollInsets(config: InsetsConfig) {
        config.type(
            ime = true,
            navigationBars = true,
            f = ScrollTypeConfigurer::configureType,
        )
    }
}
