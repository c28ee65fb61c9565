/*
 * Builds the domain User from a BookingDto, with token supplied by the caller. Compensations go to
 * the injected CompensationMapper, and the other nested parts go to private helpers. Each absent
 * nested object maps to null, except flags, which fall back to fixed defaults. Absent lists map to
 * empty lists. The two public helpers, mapPageRequest and parseCategories, are separate and do not
 * touch User.
 */
package app.mapper3

import api.response.SendSmsResponse
import account.ContactChannel
import app.domain.model.Label
import app.domain.model.Pagination
import app.domain.model.User
import dto.BookingDto
import app.dto.LabelDto

class BookingMapper(
	private val compensationMapper: CompensationMapper
) {

	/**
	 * The single balance field fills balance, bonuses and bonusPoints alike; ordersSum feeds
	 * bookingSum, and missing percent or sums become 0f.
	 */
	private fun mapSummary(entity: BookingDto.BookingSummaryDto?): User.BookingSummary? {
		if (entity == null) return null

		return User.BookingSummary(
			cardNumber = entity.cardNumber,
			balance = entity.balance,
			bonuses = entity.balance,
			bonusPoints = entity.balance,
			statusPercent = entity.statusPercent ?: 0f,
			levelId = entity.levelId,
			bookingSum = entity.ordersSum ?: 0f,
			nextLevelSum = entity.nextLevelSum ?: 0f,
			title = entity.title,
			subtitle = entity.address,
			dateTime = entity.date,
			time = entity.time,
			rightText = entity.price,
			rightSubText = entity.duration,
			seats = entity.guests,
			rooms = entity.rooms,
			serviceName = entity.serviceName,
			comment = entity.comment,
			statusCode = entity.status,
			cost = entity.cost
		)
	}

	private fun mapFlags(entity: BookingDto.BookingFlagsDto?): User.AccountSettings =
		if (entity == null) {
			// With no flags object, everything is off except marketing, which is on. A present
			// object with a null marketing value gives false instead.
			User.AccountSettings(
				isSmsEnabled = false,
				isEmailEnabled = false,
				language = null,
				isPushEnabled = false,
				isMarketingEnabled = true,
				isPromoEnabled = false
			)
		} else {
			User.AccountSettings(
				isSmsEnabled = entity.smsEnabled,
				isEmailEnabled = entity.emailEnabled,
				language = entity.language,
				isPushEnabled = entity.pushEnabled ?: false,
				isMarketingEnabled = entity.marketing ?: false,
				isPromoEnabled = entity.promo ?: false
			)
		}

	private fun mapContactInfo(entity: BookingDto.ContactInfoDto?): User.ContactInfo? {
		if (entity == null) return null

		return User.ContactInfo(
			url = entity.url,
			code = entity.code
		)
	}

	/**
	 * mask is "*" plus the last four characters, so "4111111111111111" gives "*1111", and a
	 * shorter number is kept whole. The brand match is exact and case-sensitive, so "Visa" falls
	 * to UNDEFINED.
	 */
	private fun mapCard(entity: BookingDto.CardDto): User.Card2 =
		User.Card2(
			id = entity.id,
			mask = "*" + entity.number.takeLast(4),
			brand = when (entity.brand) {
				"visa" -> User.CardBrand.VISA
				"mir" -> User.CardBrand.MIR
				"mastercard" -> User.CardBrand.MASTER
				else -> User.CardBrand.UNDEFINED
			},
			expiry = entity.expiry
		)

	/**
	 * A null list gives an empty mutable list; otherwise the result is a mutable copy.
	 */
	private fun mapCards(entities: List<BookingDto.CardDto>?): List<User.Card2> =
		entities?.map { mapCard(it) }?.toMutableList() ?: mutableListOf()

	private fun mapLabel(entity: LabelDto): Label =
		Label(
			name = entity.name
		)

	private fun mapLabels(entities: List<LabelDto>?): List<Label> =
		entities?.map { mapLabel(it) } ?: emptyList()

	/**
	 * A null shareMessage becomes an empty string; the other fields pass through as they are.
	 */
	private fun mapSchedule(entity: BookingDto.BookingScheduleDto?): User.BookingSchedule? {
		if (entity == null) return null

		return User.BookingSchedule(
			title = entity.title,
			description = entity.description,
			bonusText = entity.bonusText,
			shareMessage = entity.shareMessage.orEmpty(),
			date = entity.date,
			start = entity.start,
			end = entity.end,
			duration = entity.duration
		)
	}

	/**
	 * retryAfter fills page and retrySeconds fills total, each defaulting to 0 when null.
	 */
	fun mapPageRequest(entities: SendSmsResponse): Pagination =
		Pagination(
			page = entities.retryAfter ?: 0,
			total = entities.retrySeconds ?: 0
		)

	/**
	 * Values for which findByApiValue returns null are dropped, so the result can be shorter than the
	 * input.
	 */
	fun parseCategories(entities: List<String>): List<ContactChannel> =
		entities.mapNotNull { ContactChannel.findByApiValue(it) }

	fun toDomain(entity: BookingDto, token: String?): User =
		User(
			id = entity.id,
			name = entity.name,
			phone = entity.phone,
			email = entity.email,
			firstName = entity.firstName,
			lastName = entity.lastName,
			gender = entity.gender,
			birthday = entity.birthday,
			token = token,
			points = entity.points,
			comment = entity.comment,
			bookingSummary = mapSummary(entity.summary),
			isVerified = entity.isVerified,
			statusCode = entity.status,
			accountSettings = mapFlags(entity.flags),
			compensations = compensationMapper.mapCompensations(entity.compensations),
			cards = mapCards(entity.cards),
			labels = mapLabels(entity.labels),
			bookingSchedule = mapSchedule(entity.schedule),
			socketInfo = mapContactInfo(entity.contactInfo)
		)

}
