package app.checkout

import account.ContactChannel

/**
 * selected is var, so a row can be toggled without copying.
 */
data class LoginTypeModel(
    val id: Int,
    val type: ContactChannel,
    var selected: Boolean,
) {
    val loginType: ContactChannel get() = type

    // The JVM name keeps its setter apart from the setter of selected.
    @set:JvmName("setIsSelected")
    var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }
}
