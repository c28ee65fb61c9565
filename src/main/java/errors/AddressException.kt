package errors

import app.domain.model.Address

/**
 * The point is outside the delivery area. address is what was found there, when anything was.
 */
class AddressException(
    message: String?,
    val address: Address?,
) : Exception(message)
