/*
 * Configures applyInsetter for the header image: invoke forwards to applyHeaderInsets, which
 * selects status bar insets and lets HeaderTypeConfigurer apply them as padding.
 */
package ru.obterel.android.view.fragment

import dev.chrisbanes.insetter.InsetterDsl as InsetsConfig

/**
 * Header takes the status bar insets as padding.
 */
internal object HeaderInsetsApplier : (InsetsConfig) -> Unit {
    override fun invoke(config: InsetsConfig) {
        applyHeaderInsets(config)
    }

    fun applyHeaderInsets(config: InsetsConfig) {
        config.type(
            statusBars = true,
            f = HeaderTypeConfigurer::configureType,
        )
    }
}
