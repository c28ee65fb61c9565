package app.mapper3

import api.response.PriceTimeResponse
import app.domain.model.Address
import app.domain.model.DeliveryInfo

class AddressMapper {

	/**
	 * A non-null lat or lng argument wins over the entity's value; for example, entity.lat 0.0
	 * with no argument gives NaN. A null house throws NullPointerException.
	 */
	fun toDomain(entity: app.dto.Address, lat: Double? = null, lng: Double? = null): Address =
		Address(
			id = entity.id,
			cityId = entity.cityId,
			street = entity.street,
			house = entity.house!!,
			building = entity.building,
			latitude = lat ?: (if (entity.lat == null || entity.lat == 0.0) Double.NaN else entity.lat!!),
			longitude = lng ?: (if (entity.lng == null || entity.lng == 0.0) Double.NaN else entity.lng!!),
			entrance = entity.entrance,
			floor = entity.floor,
			name = entity.name.let { if (it == "ч/д") null else it },
			isPrivate = entity.name == "ч/д",
			comment = entity.comment,
			intercom = entity.intercom,
			deliveryInfo = mapPhoto(entity.deliveryInfo)
		)

	/**
	 * Only the parts the courier needs are sent.
	 */
	fun toRegionDto(domain: Address.Params): app.dto.Address.DeliveryInfo =
		app.dto.Address.DeliveryInfo(
			flat = domain.flat,
			entrance = domain.entrance,
			floor = domain.floor,
			intercom = domain.intercom,
			carNumber = domain.carNumber
		)

	/**
	 * A null address gives null; house must be non-null here as well.
	 */
	fun toDto(address: Address?): app.dto.Address? {
		return address?.let { addr ->
			app.dto.Address(
				id = addr.id,
				cityId = addr.cityId,
				street = addr.street,
				house = addr.house!!,
				building = addr.building,
				entrance = addr.entrance,
				floor = addr.floor,
				name = if (addr.isPrivate) "ч/д" else addr.name,
				comment = addr.comment,
				intercom = addr.intercom,
				lat = if (addr.latitude.isNaN()) null else addr.latitude,
				lng = if (addr.longitude.isNaN()) null else addr.longitude
			)
		}
	}

	/**
	 * A missing minimumAmount becomes 0f.
	 */
	fun mapPhoto(entity: PriceTimeResponse?): DeliveryInfo? =
		if (entity == null) null
		else DeliveryInfo(
			regionPrice = entity.price,
			minutes = entity.minutes,
			minimumAmount = entity.minimumAmount ?: 0f
		)

	fun toDomainList(list: List<app.dto.Address>?): List<Address> =
		list?.takeIf { it.isNotEmpty() }?.map { toDomain(it) } ?: mutableListOf()

	private companion object
}
