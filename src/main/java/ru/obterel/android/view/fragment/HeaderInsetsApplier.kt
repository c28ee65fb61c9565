package ru.obterel.android.view.fragment

import insets.InsetsConfig

/**
 * Header takes insets as padding, with the tm flag set.
 */
internal object HeaderInsetsApplier : (InsetsConfig) -> Unit {
    override fun invoke(config: InsetsConfig) {
        applyHeaderInsets(config)
    }

    fun applyHeaderInsets(config: InsetsConfig) {
        config.type(
            tm = true,
            type = HeaderTypeConfigurer::configureType,
        )
    }
}
