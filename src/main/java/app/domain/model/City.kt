/*
 * Holds one city's data, including departments, hotline phones, work times, coordinates and
 * delivery limits; nullable fields such as titles, delivery maps, subcities and free-delivery sum
 * can be absent.
 */
package app.domain.model

import java.util.HashMap

data class City(
    val id: Int,
    val name: String,
    val subs: List<String>,
    val stringsTitle: HashMap<String, String>?,
    val phonesHotline: List<String>,
    val departments: List<Department>,
    val deliveryMapDay: String?,
    val deliveryMapNight: String?,
    val minDeliveryAmount: Int,
    val workTime: List<WorkTime>,
    val lat: Double,
    val lng: Double,
    val subcities: List<Contact>?,
    val freeDeliverySum: Double?,
    val hasDelivery: Boolean,
    val currentTime: String?,
)
