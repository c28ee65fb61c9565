package request

import app.domain.model.StopListStrategy
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Body of cart/deliveryTime: the chosen delivery time (null for the nearest) and what to do with
 * products in the stop list ("fail", "check" or "remove").
 */
data class CartTimeMapper(
    @SerializedName("time") val time: Date?,
    @SerializedName("stopListStrategy") val stopListStrategy: String
) {
    companion object {
        @JvmStatic
        fun create(time: Date?, strategy: StopListStrategy) = CartTimeMapper(
            time,
            when (strategy) {
                StopListStrategy.FAIL -> "fail"
                StopListStrategy.CHECK -> "check"
                StopListStrategy.REMOVE -> "remove"
            }
        )
    }
}
