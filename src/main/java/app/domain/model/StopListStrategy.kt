package app.domain.model

/**
 * What the server does with products in the stop list when the delivery method or time changes:
 * refuse the change, only report them, or remove them from the cart.
 */
enum class StopListStrategy {
    FAIL,
    CHECK,
    REMOVE
}
