/*
 * Holds a title, description, button label and price, all private, so nothing outside can read
 * them.
 */
package cart2

class TaxiInfo(private val title: String,
               private val description: String,
               private val buttonLabel: String,
               private val taxiPrice: Int)
