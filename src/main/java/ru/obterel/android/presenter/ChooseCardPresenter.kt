package ru.obterel.android.presenter

import android.util.Base64
import app.cart.usecase.GetCartUseCase
import app.catalog3.PaymentCard
import app.checkout.CardFieldError
import app.domain.model.Cart
import app.view.TotalView
import callback.Callback
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Calendar
import javax.crypto.Cipher
import moxy.InjectViewState

/**
 * The card form of online payment. It shows the cart total, checks the fields on submit and hands
 * the card back encrypted with the gateway's public key (the number field then holds the
 * cryptogram: number, expiry, CVV and holder), so the card data never leave the device in clear.
 */
@InjectViewState
class ChooseCardPresenter(
    private val getCartUseCase: GetCartUseCase
) : BasePresenter<TotalView>() {

    private var publicKey = ""
    private var cardNumber = ""
    private var cardholder = ""
    private var cardExpiry = ""
    private var cardCvv = ""
    private var rememberCard = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getCartUseCase.execute(object : Callback<Cart>() {
            override fun onSuccess(cart: Cart) = viewState.showTotal(cart.totalAmountClean)

            override fun onError(e: Throwable) = viewState.showError(e)
        }, null)
    }

    /**
     * The gateway's RSA public key, Base64 of its X.509 encoding.
     */
    fun setPublicKey(publicKey: String) {
        this.publicKey = publicKey
    }

    fun setCardNumber(number: String) {
        cardNumber = number.filter { it.isDigit() }
    }

    fun setCardholder(holder: String) {
        cardholder = holder.trim()
    }

    /**
     * The masked text, "MM/YY".
     */
    fun setCardExpiry(expiry: String) {
        cardExpiry = expiry
    }

    fun setCardCvv(cvv: String) {
        cardCvv = cvv.filter { it.isDigit() }
    }

    fun setRememberCard(remember: Boolean) {
        rememberCard = remember
    }

    /**
     * Each wrong field gets its own error; the card goes back only when all are right.
     */
    fun submit() {
        val errors = validate()
        if (errors.isNotEmpty()) {
            errors.forEach { viewState.showState(it) }
            return
        }
        val cryptogram = try {
            encrypt("$cardNumber;$cardExpiry;$cardCvv;$cardholder")
        } catch (e: Exception) {
            viewState.showDefaultError()
            return
        }
        viewState.showPaymentCard(
            PaymentCard(id = null, number = cryptogram, expiry = cardExpiry, default = rememberCard)
        )
    }

    private fun validate(): List<CardFieldError> {
        val errors = mutableListOf<CardFieldError>()
        if (cardNumber.isEmpty()) {
            errors += CardFieldError.CardNumber(isEmptyError = true)
        } else if (cardNumber.length !in 13..19 || !isLuhnValid(cardNumber)) {
            errors += CardFieldError.CardNumber(isEmptyError = false)
        }
        if (cardholder.isEmpty()) {
            errors += CardFieldError.CardHolder()
        }
        if (cardExpiry.isEmpty()) {
            errors += CardFieldError.CardExpDate(isEmptyError = true)
        } else if (!isExpiryValid(cardExpiry)) {
            errors += CardFieldError.CardExpDate(isEmptyError = false)
        }
        if (cardCvv.length !in 3..4) {
            errors += CardFieldError.CardCVV()
        }
        return errors
    }

    private fun isLuhnValid(number: String): Boolean {
        var sum = 0
        number.reversed().forEachIndexed { index, c ->
            var digit = c - '0'
            if (index % 2 == 1) {
                digit *= 2
                if (digit > 9) digit -= 9
            }
            sum += digit
        }
        return sum % 10 == 0
    }

    /**
     * "MM/YY", a month from 01 to 12 and not before the current month.
     */
    private fun isExpiryValid(expiry: String): Boolean {
        val parts = expiry.split("/")
        if (parts.size != 2) return false
        val month = parts[0].toIntOrNull() ?: return false
        val year = parts[1].toIntOrNull() ?: return false
        if (month !in 1..12 || parts[1].length != 2) return false
        val now = Calendar.getInstance()
        val currentYear = now.get(Calendar.YEAR) % 100
        val currentMonth = now.get(Calendar.MONTH) + 1
        return year > currentYear || (year == currentYear && month >= currentMonth)
    }

    private fun encrypt(data: String): String {
        val keyBytes = Base64.decode(publicKey, Base64.DEFAULT)
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.NO_WRAP)
    }

    override fun onDestroy() {
        getCartUseCase.dispose()
        super.onDestroy()
    }
}
