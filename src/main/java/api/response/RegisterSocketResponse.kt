/*
 * Socket registration reply: besides the shared success flag and message, Gson fills a socket
 * address plus web and app links for Telegram and WhatsApp, each null when absent.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class RegisterSocketResponse(
    @SerializedName("success") override val success: Boolean,
    @SerializedName("error_message") override val message: String?,
    @SerializedName("ws") val socket: String?,
    @SerializedName("telegram_url") val telegramWebChannel: String?,
    @SerializedName("telegram_open_app_url") val telegramAppChannel: String?,
    @SerializedName("whatsapp_url") val whatsappWebChannel: String?,
    @SerializedName("whatsapp_open_app_url") val whatsappAppChannel: String?
) : BaseResponse
