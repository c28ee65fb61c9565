package order

/**
 * What a payment type adds to the plain choice: a saved card or a saved SBP bank. Kept by name
 * (valueOf) in the payment type parcel and in the app cache.
 */
enum class AdditionalInfo {
    SAVED_CARD,
    SAVED_SBP
}
