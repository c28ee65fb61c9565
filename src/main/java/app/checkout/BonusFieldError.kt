/*
 * Each of the five data classes stores a string resource id with a per-field default and returns
 * it from labelResId.
 */
package app.checkout

import ru.dvfx.upsushi.R

sealed interface BonusFieldError {
    /**
     * Returns the stored resource id; passing another id to a constructor replaces the default.
     */
    fun labelResId(): Int

    data class NameField(
        private val fieldName: Int = R.string.bonus_registration_field_error_name
    ): BonusFieldError {
        override fun labelResId(): Int {
            return fieldName
        }
    }

    /**
     * Unlike the other variants, its default label is the shared phone string rather than a
     * bonus_registration_field_error string.
     */
    data class PhoneField(
        private val fieldName: Int = R.string.phone
    ): BonusFieldError {
        override fun labelResId(): Int {
            return fieldName
        }
    }

    data class EmailField(
        private val fieldName: Int = R.string.bonus_registration_field_error_email
    ): BonusFieldError {
        override fun labelResId(): Int {
            return fieldName
        }
    }

    data class BirthdayField(
        private val fieldName: Int = R.string.bonus_registration_field_error_birthday
    ): BonusFieldError {
        override fun labelResId(): Int {
            return fieldName
        }
    }

    data class GenderField(
        private val fieldName: Int = R.string.bonus_registration_field_error_gender
    ): BonusFieldError {
        override fun labelResId(): Int {
            return fieldName
        }
    }
}
