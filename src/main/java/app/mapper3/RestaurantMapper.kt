/*
 * Builds domain City objects from city entities. Departments go through WorkScheduleMapper and
 * work times through WorkTimeMapper. The class also maps the addresses and gallery images that
 * come with cities. Null lists become empty, except contacts, which stay null.
 */
package app.mapper3

import app.domain.media.Address
import app.domain.model.City
import app.domain.model.Contact
import app.dto.ContactDto
import app.dto.GalleryImage

class RestaurantMapper(
	val restaurantsMapper: WorkScheduleMapper,
	private val workTimeMapper: WorkTimeMapper,
	val departmentInfoMapper: DepartmentInfoMapper
) {

	private fun mapContact(entity: ContactDto): Contact =
		Contact(
			name = entity.name,
			phone = entity.phone,
			email = entity.email
		)

	private fun mapContacts(entities: List<ContactDto>?): List<Contact>? =
		entities?.map { mapContact(it) }

	/**
	 * Null subs and phonesHotline become empty. hasDelivery is true unless the entity says false,
	 * so null counts as having delivery.
	 */
	fun mapRestaurant(entity: app.dto.CityEntity): City {
		val departments =
			restaurantsMapper.mapWorkSchedules(entity.departments)

		val workTimes = workTimeMapper.mapWorkTimes(entity.workTime)

		return City(
			id = entity.id,
			name = entity.name,
			lat = entity.lat,
			lng = entity.lng,
			subs = entity.subs.orEmpty(),
			departments = departments,
			stringsTitle = entity.stringsTitle,
			phonesHotline = entity.phonesHotline.orEmpty(),
			minDeliveryAmount = entity.minDeliveryAmount,
			workTime = workTimes,
			deliveryMapDay = entity.deliveryMapDay,
			deliveryMapNight = entity.deliveryMapNight,
			subcities = mapContacts(entity.subcities), // подгорода складываются в контакты
			freeDeliverySum = entity.freeDeliverySum,
			hasDelivery = entity.hasDelivery != false,
			currentTime = entity.currentTime
		)
	}

	fun mapCities(entities: List<app.dto.CityEntity>?): List<City> =
		entities?.map { mapRestaurant(it) } ?: emptyList()

	/**
	 * The addresses sent with the cities, as the app keeps addresses.
	 */
	fun mapAddresses(entities: List<app.dto.Address>?): List<app.domain.model.Address> =
		AddressMapper().toDomainList(entities)

	/**
	 * The result is the media Address type, not the domain one, with only path set from each image
	 * url; null gives an empty list.
	 */
	fun mapImages(entities: List<GalleryImage>?): List<Address> =
		entities?.map { Address(path = it.url) } ?: emptyList()
}
