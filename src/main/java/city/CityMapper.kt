package city

import app.dto.CityEntity

/**
 * Maps between City models and CityEntity records in both directions. toEntity always passes an
 * empty list as the sixth CityEntity argument, and no City field supplies it.
 */
class CityMapper {

    // Models to entities
    fun toEntities(list: List<City>?): List<CityEntity>? =
            list?.map { toEntity(it) }

    // Model to Entity
    fun toEntity(model: City) =
            CityEntity(model.id, model.name, model.subs, model.strings, model.phonesHotline,
                    emptyList(), model.deliveryMap, model.deliveryMapNight,
                    model.minimumAmount, model.workTime, model.lat, model.lng,
                    model.subcities, model.freeDeliverySum, model.hasDelivery, model.currentTime)


    // Entity to Model
    private fun toModel(entity: CityEntity) =
            City(entity.id, entity.name, entity.subs, entity.strings, entity.phonesHotline ?: emptyList(),
                    entity.deliveryMap, entity.deliveryMapNight,
                    entity.minimumAmount, entity.workTime ?: emptyList(),
                    entity.lat, entity.lng, entity.subcities,
                    entity.freeDeliverySum, entity.hasDelivery ?: true,
                    entity.currentTime)

    /**
     * Null input gives an empty list; toModel replaces a null phonesHotline or workTime with an
     * empty list and a null hasDelivery with true, so such an entity reads as having delivery.
     */
    fun toModels(entities: List<CityEntity>?): List<City> =
            entities?.map { toModel(it) } ?: emptyList()

}
