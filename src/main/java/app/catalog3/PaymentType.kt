/*
 * Models the payment options a user can pick from, and turns each one into a display title and an
 * icon resource. Each variant fixes or defaults its DeliveryType and works out its title in
 * resolveTitle from a Context. Saved-card and saved-bank variants fill a format string with their
 * own details. The plain card and plain fast-payment variants switch to a resource string only
 * when a saved counterpart exists. Selection is held in a mutable isSelected flag on each
 * instance.
 */
package app.catalog3

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.domain.model.PaymentType.DeliveryType
import app.domain.model.User.CardBrand
import ru.dvfx.upsushi.R

sealed interface PaymentType {

    val type: DeliveryType

    val iconRes: Int

    /**
     * Every variant declares isSelected as a constructor var, so changing it changes that
     * instance's data-class equals and hashCode.
     */
    var isSelected: Boolean

    fun resolveTitle(context: Context): String

    data class Other(
        @StringRes
        val titleRes: Int = 0,
        @DrawableRes
        override val iconRes: Int = 0,
        val title: String,
        override var isSelected: Boolean,
        override val type: DeliveryType,
    ) : PaymentType {
        /**
         * titleRes is never read here, so the passed title is always what is shown.
         */
        override fun resolveTitle(context: Context): String {
            return title
        }
    }

    data class CardOnline(
        @param:StringRes val titleRes: Int = R.string.payment_type_card_online,
        @param:DrawableRes override val iconRes: Int = 0,
        val title: String,
        override var isSelected: Boolean,
        private val existSavedCard: Boolean,
        override val type: DeliveryType = DeliveryType.ONLINE,
    ) : PaymentType {

        override fun resolveTitle(context: Context): String {
            // When existSavedCard is true, the string at titleRes replaces title; otherwise the
            // passed title is shown unchanged.
            return if (existSavedCard) context.getString(titleRes) else title
        }
    }

    data class SavedCardOnline(
        @param:StringRes val titleRes: Int = R.string.payment_type_card_online_saved,
        val title: String = "",
        override var isSelected: Boolean,
        override val type: DeliveryType = DeliveryType.ONLINE,
        private val cardType: String,
        private val cardLastNumber: String,
        val cardId: Int,

    ) : PaymentType {
        /**
         * Computed on each read from cardType. Being outside the constructor, it takes no part in
         * equals, hashCode, toString or copy.
         */
        override val iconRes: Int
            get() = getCardLogoRes()

        override fun resolveTitle(context: Context): String {
            // The string at titleRes must take two format arguments in this order: cardType, then
            // cardLastNumber.
            return context.getString(titleRes, cardType, cardLastNumber)
        }

        @DrawableRes
        private fun getCardLogoRes(): Int {
            // The match is on the exact enum constant name, so "VISA" gets a logo but "Visa" falls
            // through to 0.
            return when (cardType) {
                CardBrand.MIR.name -> R.drawable.ic_card_mir_logo
                CardBrand.VISA.name -> R.drawable.ic_card_visa_logo
                CardBrand.MASTER.name -> R.drawable.ic_card_mastercard_logo
                else -> 0
            }
        }
    }

    data class SbpPayment(
        @param:StringRes val titleRes: Int = R.string.payment_type_sbp_another,
        @param:DrawableRes override val iconRes: Int = R.drawable.ic_sbp_payment_method,
        val title: String,
        override var isSelected: Boolean,
        override val type: DeliveryType = DeliveryType.SBP,
        private val existSavedSbpBank: Boolean,
    ) : PaymentType {

        override fun resolveTitle(context: Context): String {
            // Same switch as in CardOnline: the resource title is used only when a saved bank
            // exists.
            return if (existSavedSbpBank) context.getString(titleRes) else title
        }

    }

    data class SavedSbpPaymentBank(
        @param:StringRes val titleRes: Int = R.string.payment_type_sbp_saved,
        @param:DrawableRes override val iconRes: Int = R.drawable.ic_sbp_payment_method,
        val title: String = "",
        override var isSelected: Boolean,
        private val bankName: String,
        override val type: DeliveryType = DeliveryType.SBP,
    ) : PaymentType {
        override fun resolveTitle(context: Context): String {
            // The string at titleRes must take exactly one format argument, bankName.
            return context.getString(titleRes, bankName)
        }
    }
}
