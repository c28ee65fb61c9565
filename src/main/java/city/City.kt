/*
 * Plain city model with contacts, delivery maps, minimum order, work hours, coordinates and
 * subcities; its empty companion object lets other code attach extension functions to City itself.
 */
package city

import app.dto.ContactDto
import app.dto.WorkTimeEntity

class City(val id: Int, val name: String,
           val subs: List<String>,
           val strings: HashMap<String, String>?,
           val phonesHotline: List<String>,
           val deliveryMap: String?,
           val deliveryMapNight: String?,
           val minimumAmount: Int,
           val workTime: List<WorkTimeEntity>,
           val lat: Double, val lng: Double,
           val subcities: List<ContactDto>,
           val freeDeliverySum: Double?,
           val hasDelivery: Boolean,
           val currentTime: String?
) {
    companion object
}
