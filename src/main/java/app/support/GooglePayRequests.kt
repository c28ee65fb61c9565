package app.support

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object GooglePayRequests {

    /**
     * PAN_ONLY allows cards stored in the account, and CRYPTOGRAM_3DS allows device tokens.
     */
    private fun buildAuthMethods(): JSONArray = JSONArray()
            .put("PAN_ONLY")
            .put("CRYPTOGRAM_3DS")

    private fun buildCardNetworks(): JSONArray = JSONArray()
            .put("MASTERCARD")
            .put("VISA")

    /**
     * Without tokenizationSpecification this is the bare card method. buildCardOnlyPaymentRequest
     * uses it in that form.
     */
    private fun buildCardPaymentMethod(): JSONObject {
        val cardPaymentMethod = JSONObject()
        cardPaymentMethod.put("type", "CARD")
        cardPaymentMethod.put("parameters", JSONObject()
                .put("allowedAuthMethods", buildAuthMethods())
                .put("allowedCardNetworks", buildCardNetworks()))
        return cardPaymentMethod
    }

    /**
     * Every request starts from Google Pay API version 2.0.
     */
    private fun buildBaseRequest(): JSONObject = JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)

    private fun buildCardPaymentMethodWithToken(gateway: String, merchant: String): JSONObject {
        val cardPaymentMethod = buildCardPaymentMethod()
        cardPaymentMethod.put("tokenizationSpecification", buildTokenizationSpec(gateway, merchant))
        return cardPaymentMethod
    }

    private fun buildMerchantInfo(): JSONObject = JSONObject().put("merchantName", "merchant.example")

    /**
     * Provide Google Pay API with a payment amount, currency, and amount status.
     *
     * @return transaction info, suitable for use as transactionInfo property of PaymentDataRequest
     */
    private fun buildTransactionInfo(price: String): JSONObject {
        val transactionInfo = JSONObject()
        // The price string is passed as given. Currency is always RUB. FINAL marks the amount as
        // one that will not change.
        transactionInfo.put("totalPrice", price)
        transactionInfo.put("totalPriceStatus", "FINAL")
        transactionInfo.put("currencyCode", "RUB")
        return transactionInfo
    }

    private fun buildTokenizationSpec(gateway: String, merchant: String): JSONObject {
        val tokenizationSpec = JSONObject()
        // PAYMENT_GATEWAY has Google Pay return a token for the named gateway and merchant ID. The
        // token is read back by extractToken.
        tokenizationSpec.put("type", "PAYMENT_GATEWAY")
        tokenizationSpec.put("parameters", JSONObject()
                .put("gateway", gateway)
                .put("gatewayMerchantId", merchant))
        return tokenizationSpec
    }

    /**
     * Builds the JSON of a [PaymentDataRequest][com.google.android.gms.wallet.PaymentDataRequest] with parameters
     *
     * @param price the price used by this request
     * @param gateway the name of the gateway used by this request
     * @param merchant the ID of the merchant used by this request
     * @return payment data request
     */
    fun buildPaymentDataRequest(price: String, gateway: String, merchant: String): JSONObject? {
        // Returns null if building the JSON throws JSONException.
        return try {
            buildBaseRequest().also {
                it.put("allowedPaymentMethods", JSONArray().put(
                        buildCardPaymentMethodWithToken(gateway, merchant)))
                it.put("transactionInfo", buildTransactionInfo(price))
                it.put("merchantInfo", buildMerchantInfo())
            }
        } catch (e: JSONException) {
            null
        }

    }

    /**
     * Reads paymentMethodData.tokenizationData.token. Returns an empty string if the response is
     * not JSON or any of those keys is missing.
     */
    fun extractToken(jsonResponce: String): String {
        return try {
            JSONObject(jsonResponce).getJSONObject("paymentMethodData").getJSONObject("tokenizationData").getString("token")
        } catch (e: JSONException) {
            ""
        }
    }

    /**
     * Holds only the version and a card method with no tokenization, transaction or merchant info.
     * This is the shape Google Pay accepts for an isReadyToPay check.
     */
    fun buildCardOnlyPaymentRequest() : JSONObject? {
        return try {
            buildBaseRequest().also {
                it.put("allowedPaymentMethods", JSONArray().put(buildCardPaymentMethod()))
            }
        } catch (e: JSONException) {
            null
        }
    }
}
