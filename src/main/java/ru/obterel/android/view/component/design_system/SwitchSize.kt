package ru.obterel.android.view.component.design_system

/**
 * GoulashSwitch size, picked by ordinal from the gss0SwitchSize enum attribute (m = 0, l = 1).
 */
enum class SwitchSize { M, L }
