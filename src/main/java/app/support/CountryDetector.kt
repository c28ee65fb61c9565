/*
 * Works out the country once, lazily on the first getCountry call, and returns that cached value
 * afterwards.
 */
package app.support

import kotlin.Lazy

object CountryDetector {

    private val country: Lazy<Country> = lazy {
        detectCountry()
    }

    // country code of this build is "RU"
    private fun detectCountry(): Country =
        when {
            "RU" == "RU" -> Country.RU
            "RU" == "AE" -> Country.AE
            else -> Country.RU
        }

    fun getCountry() = country.value
}
