/*
 * Four data classes describe a card-form field error: each stores whether the field was empty and
 * two string resource ids, one for an empty field and one for bad input. The ids default per
 * field, while isEmptyError is set per instance and read back through isEmptyError().
 */
package app.checkout

import ru.dvfx.upsushi.R

sealed interface CardFieldError {
    fun isEmptyError(): Boolean

    fun emptyFieldError(): Int

    fun inputFieldError(): Int

    /**
     * isEmptyError has no default, so every CardNumber must state whether the number was missing
     * or malformed.
     */
    data class CardNumber(
        private val emptyFieldError: Int = R.string.choose_card_empty_card_error,
        private val inputFieldError: Int = R.string.card_number_error,
        private val isEmptyError: Boolean,
    ): CardFieldError {
        override fun isEmptyError(): Boolean {
            return isEmptyError
        }

        override fun emptyFieldError(): Int {
            return emptyFieldError
        }

        override fun inputFieldError(): Int {
            return inputFieldError
        }
    }

    /**
     * With no arguments it is an empty error whose inputFieldError is 0, so only the empty-holder
     * message has a resource id.
     */
    data class CardHolder(
        private val emptyFieldError: Int = R.string.choose_card_empty_holder_error,
        private val inputFieldError: Int = 0,
        private val isEmptyError: Boolean = true,
    ): CardFieldError {
        override fun isEmptyError(): Boolean {
            return isEmptyError
        }

        override fun emptyFieldError(): Int {
            return emptyFieldError
        }

        override fun inputFieldError(): Int {
            return inputFieldError
        }
    }

    /**
     * Like CardNumber, it needs isEmptyError passed explicitly; its input error is the
     * card_date_month_year_edit_text_error string.
     */
    data class CardExpDate(
        private val emptyFieldError: Int = R.string.choose_card_empty_exp_date,
        private val inputFieldError: Int = R.string.card_date_month_year_edit_text_error,
        private val isEmptyError: Boolean,
    ): CardFieldError {
        override fun isEmptyError(): Boolean {
            return isEmptyError
        }

        override fun emptyFieldError(): Int {
            return emptyFieldError
        }

        override fun inputFieldError(): Int {
            return inputFieldError
        }
    }

    /**
     * Uses the same defaults as CardHolder: isEmptyError is true and inputFieldError is 0.
     */
    data class CardCVV(
        private val emptyFieldError: Int = R.string.choose_card_empty_cvv_error,
        private val inputFieldError: Int = 0,
        private val isEmptyError: Boolean = true,
    ): CardFieldError {
        override fun isEmptyError(): Boolean {
            return isEmptyError
        }

        override fun emptyFieldError(): Int {
            return emptyFieldError
        }

        override fun inputFieldError(): Int {
            return inputFieldError
        }
    }
}
