package request

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Body of user/addBonusCard; every field is required.
 */
data class BonusCardRequest(
    @SerializedName("phone") val phone: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("birthday") val birthday: Date,
    @SerializedName("email") val email: String
)
