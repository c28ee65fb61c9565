package app.mapper

import app.catalog3.PaymentTypeModel
import app.domain.model.PaymentType
import app.domain.model.PaymentType.DeliveryType
import ru.obterel.android.data.cache.AppCache

class TypeMapper(
    private val appCache: AppCache,
) {
    /**
     * A null list returns null, not an empty list.
     */
    fun mapTypesFromEntities(
        types: List<PaymentType>?
    ) = types?.map {
        toModel(it)
    }

    /**
     * Reverses toModel: the model type is turned back into a DeliveryType through fromValue.
     */
    fun toEntity(type: PaymentTypeModel) =
        PaymentType(
            type = DeliveryType.fromValue(type.type),
            code = type.type,
            title = type.title,
            merchant = type.merchant,
            gateway = type.gateway,
        )

    /**
     * isSelected always starts false and the card null. additionalInfo is read from appCache on
     * every call.
     */
    fun toModel(type: PaymentType) =
        PaymentTypeModel(
            type = type.type.value,
            title = type.title,
            merchant = type.merchant,
            gateway = type.gateway,
            disabled = type.disabled,
            isSelected = false,
            paymentCard = null,
            additionalInfo = appCache.paymentTypeAdditionally,
        )

    /**
     * A null list returns null.
     */
    fun mapTypesToEntities(
        types: List<PaymentTypeModel>?
    ) = types?.map {
        toEntity(it)
    }
}
