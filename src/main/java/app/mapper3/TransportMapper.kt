/*
 * Converts a courier route response into the domain CourierRoute. Order and courier points share
 * one item mapper, and a null list becomes an empty one.
 */
package app.mapper3

import app.domain.model.CourierRoute
import order.CourierRoute as TransportItemDtoHolder

class TransportMapper {

	fun toDomain(entity: TransportItemDtoHolder): CourierRoute =
		CourierRoute(
			serverTime = entity.serverTime,
			orderLocations = mapTransportItems(entity.orderLocations),
			courierLocations = mapTransportItems(entity.courierLocations),
			routingUrl = entity.routingUrl,
			routingType = mapTransportType(entity.routingType)
		)

	/**
	 * A missing isComplete counts as false.
	 */
	private fun mapTransportItem(entity: TransportItemDtoHolder.TransportItemDto): CourierRoute.Location2 =
		CourierRoute.Location2(
			accuracy = entity.accuracy,
			latitude = entity.latitude,
			longitude = entity.longitude,
			time = entity.time,
			isComplete = entity.isComplete ?: false
		)

	private fun mapTransportItems(entities: List<TransportItemDtoHolder.TransportItemDto>?): List<CourierRoute.Location2> =
		entities?.map { mapTransportItem(it) } ?: mutableListOf()

	/**
	 * Only "pedestrian" and "bicycle" are recognised, matched exactly; any other value, including
	 * null, gives CAR.
	 */
	private fun mapTransportType(entity: String?): CourierRoute.RoutingType =
		when (entity) {
			"pedestrian" -> CourierRoute.RoutingType.PEDESTRIAN
			"bicycle" -> CourierRoute.RoutingType.BICYCLE
			else -> CourierRoute.RoutingType.CAR
		}

}
