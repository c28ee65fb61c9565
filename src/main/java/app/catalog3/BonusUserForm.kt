package app.catalog3

import java.util.Date

/**
 * The profile as the edit and registration forms hold it while the user types. Every field has a
 * default, so BonusUserForm() is an empty form.
 */
data class BonusUserForm(
    val id: Int? = null,
    var name: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var birthday: Date? = null,
    val city: Int? = null,
    val avatar: String? = null,
    val pushNotification: Boolean = true,
    var firstName: String? = null,
    var lastName: String? = null,
    var gender: Int? = null,
    var subscribeSms: Boolean? = null,
    var subscribeEmail: Boolean? = null,
    val canEditBirthday: Boolean = true,
    val isBirthdayRequired: Boolean = false,
)
