package app.domain.model

import java.io.Serializable
import java.util.Date

/**
 * The signed-in profile. Every field has a default, so User() is the empty user sent after a
 * logout. The first nine parameters are the order the registration form passes them in.
 */
data class User(
    var name: String? = null,
    val phone: String? = null,
    var email: String? = null,
    var gender: Int? = null,
    var birthday: Date? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    val cards: List<Card2> = emptyList(),
    val subscribed: Boolean? = null,
    val id: Int? = null,
    val token: String? = null,
    val city: Int? = null,
    val avatar: String? = null,
    val points: Float? = null,
    val comment: String? = null,
    val programName: String? = null,
    val isVerified: Boolean = false,
    val statusCode: String? = null,
    val accountSettings: AccountSettings? = null,
    val compensations: List<Compensation>? = null,
    val labels: List<Label> = emptyList(),
    val bookingSummary: BookingSummary? = null,
    val bookingSchedule: BookingSchedule? = null,
    val socketInfo: ContactInfo? = null,
) {
    /**
     * The birthday under the name the profile repository shifts by the server time zone.
     */
    var date: Date?
        get() = birthday
        set(value) {
            birthday = value
        }

    /**
     * Whether the session was ready when this user was read from the cache; not part of equals.
     */
    var notifyFlag: Boolean = false

    enum class CardBrand {
        VISA,
        MIR,
        MASTER,
        UNDEFINED,
    }

    /**
     * A saved bank card: only the masked number ("*1111") is kept. isSelected is a UI flag and
     * does not take part in equals.
     */
    data class Card2(
        val id: Int,
        val mask: String,
        val brand: CardBrand,
        val expiry: String?,
    ) {
        var isSelected = false
    }

    /**
     * The bonus card: balance, card number and the level reached, with the profile summary's
     * booking-style texts.
     */
    data class BookingSummary(
        val title: String? = null,
        val subtitle: String? = null,
        val dateTime: String? = null,
        val time: String? = null,
        val rightText: String? = null,
        val rightSubText: String? = null,
        val seats: Int? = null,
        val rooms: Int? = null,
        val serviceName: String? = null,
        val comment: String? = null,
        val statusCode: String? = null,
        val cost: Float? = null,
        val cardNumber: String? = null,
        val balance: Float? = null,
        val bonuses: Float? = null,
        val bonusPoints: Float? = null,
        val statusPercent: Float = 0f,
        val levelId: Int? = null,
        val bookingSum: Float = 0f,
        val nextLevelSum: Float = 0f,
    )

    /**
     * The referral programme. It travels to the referral screen in a Bundle, so it is Serializable.
     */
    data class BookingSchedule(
        val date: String? = null,
        val start: String? = null,
        val end: String? = null,
        val duration: Int? = null,
        val title: String? = null,
        val description: String? = null,
        val bonusText: String? = null,
        val shareMessage: String = "",
    ) : Serializable

    data class AccountSettings(
        val isSmsEnabled: Boolean,
        val isEmailEnabled: Boolean,
        val language: String?,
        val isPushEnabled: Boolean,
        val isMarketingEnabled: Boolean,
        val isPromoEnabled: Boolean,
    )

    /**
     * Where the order-updates socket registers: its url and the user's code.
     */
    data class ContactInfo(
        val url: String,
        val code: String,
    )
}
