/*
 * Applies the insets type chosen by HeaderInsetsApplier as view padding; invoke and configureType
 * do the same thing.
 */
package ru.obterel.android.view.fragment

import dev.chrisbanes.insetter.InsetterApplyTypeDsl as InsetsTypeConfig

internal object HeaderTypeConfigurer : (InsetsTypeConfig) -> Unit {
    override fun invoke(type: InsetsTypeConfig) {
        configureType(type)
    }

    fun configureType(type: InsetsTypeConfig) {
        type.padding()
    }
}
