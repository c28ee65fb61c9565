/*
 * Derives the delivery options for one city from the repository's city delivery info.
 * getDeliveryOptions maps the loaded cities to a list that may hold a DELIVERY entry and a SELF
 * entry carrying the pickup departments.
 */
package app.usecase

import app.domain.model.Address
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single
import app.domain.model.City
import app.domain.model.Delivery
import app.domain.repository.CityRepository

/** Получить список опций доставки */
class GetDeliveryOptionsUseCase(
    private val repository: CityRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<List<Delivery>, Int>(executionScheduler, postExecutionScheduler) {

    override fun buildUseCaseObservable(params: Int): Single<List<Delivery>> {
        return getDeliveryOptions(params)
    }

    fun getDeliveryOptions(cityId: Int): Single<List<Delivery>> =
        repository
            .getCityDeliveryInfo()
            .map {
                findDeliveryOptions(id = cityId, cities = it)
            }

    private fun findDeliveryOptions(
        id: Int,
        cities: Pair<List<City>, List<Address>>
    ): List<Delivery> {
        // An id with no matching city makes first throw NoSuchElementException, which map turns
        // into an error of the Single.
        val city = cities.first.first {
            it.id == id
        }
        val deliveryOptions: MutableList<Delivery> = mutableListOf()
        if (city.hasDelivery)
            deliveryOptions.add(
                Delivery(Delivery.DeliveryType.DELIVERY, false, null, null)
            )
        // Pickup is offered only when at least one department allows it, so a city with neither
        // delivery nor pickup gives an empty list; DELIVERY always comes before SELF.
        val departments = city.departments.filter { it.isPickupAvailable }
        if (departments.isNotEmpty())
            deliveryOptions.add(
                Delivery(Delivery.DeliveryType.SELF, false, null, departments)
            )
        return deliveryOptions
    }
}
