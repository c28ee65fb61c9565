/*
 * Copies Model objects into ModelEntity objects and back, field by field, either singly or across
 * a whole list.
 */
package app.models

import app.dto.ModelEntity

class ModelMapper {
    fun toEntities(models: List<Model>): List<ModelEntity> {
        return models.map { toEntity(it) }
    }

    /**
     * isPickup is always copied from isSelfDelivery. cityId is not a constructor argument of the
     * entity, so it is assigned after construction.
     */
    fun toEntity(model: Model): ModelEntity {
        val entity = ModelEntity(
                model.id,
                model.lat,
                model.lng,
                model.address,
                model.name,
                model.isSelfDelivery,
                model.isSelfDeliveryAuto,
                model.isRestaurant,
                model.selfDeliveryDiscount,
                model.restaurantDiscount,
                model.workTime,
                model.workTimeRaw,
                model.isMini,
                model.isFullDay,
                isPickup = model.isSelfDelivery
        )
        entity.cityId = model.cityId
        return entity
    }

    /**
     * A null entity list maps to an empty model list rather than null.
     */
    fun toModels(entities: List<ModelEntity>?): List<Model> {
        return entities?.map { toModel(it) } ?: emptyList()
    }

    /**
     * isMini and isFullDay fall back to false when the entity holds null. Model's constructor
     * takes cityId before isMini, so the argument order differs from the entity constructor above.
     */
    fun toModel(entity: ModelEntity): Model {
        return Model(
                entity.id,
                entity.lat,
                entity.lng,
                entity.address,
                entity.name,
                entity.isSelfDelivery,
                entity.isSelfDeliveryAuto,
                entity.isRestaurant,
                entity.selfDeliveryDiscount,
                entity.restaurantDiscount,
                entity.workTime,
                entity.workTimeRaw,
                entity.cityId,
                entity.isMini ?: false,
                entity.isFullDay ?: false

        )
    }
}
