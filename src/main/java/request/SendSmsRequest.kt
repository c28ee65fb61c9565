package request

import com.google.gson.annotations.SerializedName

/**
 * Body of user/register; verifyType is the login channel (sms, call, whatsapp_sms ...).
 */
data class SendSmsRequest(
    @SerializedName("phone") val phone: String,
    @SerializedName("verify_type") val verifyType: String
)
