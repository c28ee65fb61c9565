/*
 * A city row whose private selection flag still counts in equality and toString.
 */
package app.catalog3

data class City(
    val cityId: Int, val name: String, private var isSelected: Boolean
) {
    override fun toString(): String {
        return "CityModel(cityId=$cityId, name=$name, isSelected=$isSelected)"
    }
}
