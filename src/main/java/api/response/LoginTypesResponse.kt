package api.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of user/getAvailableRegisterTypes: the login channels on offer (sms, whatsapp,
 * whatsapp_sms, telegram, call).
 */
data class LoginTypesResponse(
    @SerializedName("types") val types: List<String>
)
