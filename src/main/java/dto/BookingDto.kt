/*
 * Gson maps the reply's keys to the properties named in @SerializedName, and the nested classes
 * describe the summary, flags, contact info, cards and schedule objects inside it. Several Kotlin
 * names differ from their keys: schedule is read from referral and contactInfo from socket_info,
 * so searching the JSON for the property name finds nothing. Only the trailing properties, email
 * through birthday, have defaults.
 */
package dto

import app.dto.CompensationDto
import app.dto.LabelDto
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The profile as the server sends it (`user/profile`, and `data` of the login reply). It is also
 * what the app keeps as JSON for the signed-in user.
 */
data class BookingDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("points") val points: Float?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("summary") val summary: BookingSummaryDto?,
    @SerializedName("is_verified") val isVerified: Boolean,
    @SerializedName("status") val status: String?,
    @SerializedName("flags") val flags: BookingFlagsDto?,
    @SerializedName("compensations") val compensations: List<CompensationDto>?,
    @SerializedName("cards") val cards: List<CardDto>?,
    @SerializedName("labels") val labels: List<LabelDto>?,
    @SerializedName("referral") val schedule: BookingScheduleDto?,
    @SerializedName("socket_info") val contactInfo: ContactInfoDto?,
    @SerializedName("email") val email: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("gender") val gender: Int? = null,
    @SerializedName("birthday") val birthday: Date? = null,
) {
    /**
     * date, time, price and duration are kept as unparsed strings, while cost, balance,
     * statusPercent and the two sums are Floats and guests, rooms and levelId are Ints.
     */
    data class BookingSummaryDto(
        @SerializedName("title") val title: String?,
        @SerializedName("address") val address: String?,
        @SerializedName("date") val date: String?,
        @SerializedName("time") val time: String?,
        @SerializedName("price") val price: String?,
        @SerializedName("duration") val duration: String?,
        @SerializedName("guests") val guests: Int?,
        @SerializedName("rooms") val rooms: Int?,
        @SerializedName("service_name") val serviceName: String?,
        @SerializedName("comment") val comment: String?,
        @SerializedName("status") val status: String?,
        @SerializedName("cost") val cost: Float?,
        @SerializedName("card_number") val cardNumber: String?,
        @SerializedName("phone") val phone: String?,
        @SerializedName("balance") val balance: Float? = null,
        @SerializedName("status_percent") val statusPercent: Float? = null,
        @SerializedName("level_id") val levelId: Int? = null,
        @SerializedName("orders_sum") val ordersSum: Float? = null,
        @SerializedName("next_level_sum") val nextLevelSum: Float? = null,
    )

    /**
     * smsEnabled and emailEnabled are non-null Booleans, while language, pushEnabled, marketing
     * and promo are nullable, so only those four can hold null when a value is absent.
     */
    data class BookingFlagsDto(
        @SerializedName("sms_enabled") val smsEnabled: Boolean,
        @SerializedName("email_enabled") val emailEnabled: Boolean,
        @SerializedName("language") val language: String?,
        @SerializedName("push_enabled") val pushEnabled: Boolean?,
        @SerializedName("marketing") val marketing: Boolean?,
        @SerializedName("promo") val promo: Boolean?,
    )

    /**
     * Filled from the profile's socket_info object, holding a url and a code, both declared
     * non-null.
     */
    data class ContactInfoDto(
        @SerializedName("url") val url: String,
        @SerializedName("code") val code: String,
    )

    /**
     * A saved card: the full number arrives, only its last four digits are shown.
     */
    data class CardDto(
        @SerializedName("id") val id: Int,
        @SerializedName("number") val number: String,
        @SerializedName("brand") val brand: String?,
        @SerializedName("expiry") val expiry: String?,
    )

    /**
     * Filled from the referral key; date, start and end are unparsed strings and duration an Int,
     * and the last four text fields default to null.
     */
    data class BookingScheduleDto(
        @SerializedName("date") val date: String?,
        @SerializedName("start") val start: String?,
        @SerializedName("end") val end: String?,
        @SerializedName("duration") val duration: Int?,
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("bonus_text") val bonusText: String? = null,
        @SerializedName("share_message") val shareMessage: String? = null,
    )
}
