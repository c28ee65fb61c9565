package validation

/**
 * Accepts a text once it has at least [length] characters.
 */
class LengthValidator(private val length: Int) {

    fun isValid(text: CharSequence?): Boolean = (text?.length ?: 0) >= length
}
