/*
 * Wraps each domain city in a one-element catalog list with the flag false, and mapCities
 * concatenates these in input order.
 */
package app.mapper

import app.catalog3.City as CatalogCity
import app.domain.model.City

class CityMapper {
    fun mapCity(city: City): List<CatalogCity> {
        return mutableListOf(CatalogCity(city.id, city.name, false))
    }

    fun mapCities(cities: List<City>): List<CatalogCity> {
        return cities.flatMap { mapCity(it) }
    }
}
