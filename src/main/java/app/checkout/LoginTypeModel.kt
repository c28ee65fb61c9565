package app.checkout

import account.ContactChannel

/**
 * selected is var, so a row can be toggled without copying.
 */
data class LoginTypeModel(
    val id: Int,
    val type: ContactChannel,
    var selected: Boolean,
)
