package app.catalog3

/**
 * The banner of the order screen: ask to rate the app, offer an update, or none.
 */
enum class OrderState {
    RateTheApp,
    UpdateAvailable,
    Unavailable,
}
