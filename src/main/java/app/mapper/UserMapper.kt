/*
 * Converts user profiles and payment cards between the catalog form shapes and the domain model,
 * in both directions. Account settings travel through the form as nullable SMS and e-mail flags
 * plus a push flag, and a null subscription becomes false on the way in. Card conversion accepts
 * either an id-only card or a full card with number, expiry and default flag.
 */
package app.mapper

import app.catalog3.BonusUserForm
import app.catalog3.PaymentCard as CardDto
import app.domain.model.PaymentCard
import app.domain.model.User
import app.domain.model.User.Card2 as Card

class UserMapper {

    /**
     * The form carries no cards, so each entity starts with its own empty card list; its settings
     * are the two subscriptions and the push flag of the form.
     */
    fun toEntity(user: BonusUserForm): User =
        User(
            id = user.id,
            name = user.name,
            email = user.email,
            phone = user.phone,
            birthday = user.birthday,
            city = user.city,
            avatar = user.avatar,
            cards = mutableListOf(),
            accountSettings = User.AccountSettings(user.subscribeSms == true, user.subscribeEmail == true, null, user.pushNotification, false, false),
            firstName = user.firstName,
            lastName = user.lastName,
            gender = user.gender
        )

    /**
     * When the user has no account settings, push is reported as enabled while the SMS and e-mail
     * subscriptions stay null.
     */
    fun toProfile(user: User) = BonusUserForm(
        id = user.id,
        name = user.name,
        email = user.email,
        phone = user.phone,
        birthday = user.birthday,
        city = user.city,
        avatar = user.avatar,
        pushNotification = user.accountSettings?.isPushEnabled ?: true,
        firstName = user.firstName,
        lastName = user.lastName,
        gender = user.gender,
        subscribeSms = user.accountSettings?.isSmsEnabled,
        subscribeEmail = user.accountSettings?.isEmailEnabled
    )

    fun fromCardDto(card: CardDto?): PaymentCard? {
        if (card == null)
            return null
        // An id wins: a card with an id becomes an id-only PaymentCard. Only a card without one is
        // built from number, expiry and default flag, and each of those must then be non-null or
        // the !! throws.
        return card.id?.let {
            PaymentCard(id = it)
        } ?: PaymentCard(
            number = card.number!!,
            expiry = card.expiry!!,
            default = card.default!!
        )
    }

    /**
     * The domain expiry goes into expiryDate, leaving the expiry and type fields null.
     */
    fun toCardDto(card: PaymentCard): CardDto =
        CardDto(
            id = card.id,
            expiry = null,
            type = null,
            number = card.number,
            expiryDate = card.expiry,
            default = card.default
        )

    /**
     * type carries the name of the card's brand.
     */
    fun toAccountCardDto(card: Card): CardDto =
        CardDto(
            id = card.id,
            expiry = card.expiry,
            type = card.brand.name
        )
}
