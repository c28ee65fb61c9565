package app.domain.settings

/**
 * Settings that depend on the country: the banknotes a courier can give change for.
 */
data class Localization(
    val banknotes: List<Int>,
)
