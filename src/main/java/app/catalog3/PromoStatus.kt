package app.catalog3

/**
 * The state of a promo event in the cart: "active", "inactive", or anything else (an error).
 */
enum class PromoStatus {
    Active, Inactive, Error
}
