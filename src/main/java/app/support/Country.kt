/*
 * Countries the app can distinguish, as returned by CountryDetector.
 */
package app.support

enum class Country {
    RU,
    AE
}
