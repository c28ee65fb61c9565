/*
 * Finds the restaurant's working hours for the current weekday. The cart supplies the department
 * key, and the key is resolved to a department. That result is zipped with the settings' last
 * update time, which serves as the current time, and the department's work time for that weekday
 * is returned. A missing department or work time ends the Single with IllegalArgumentException.
 */
package app.usecase

import app.usecase.base.UseCase
import calendar.toMondayBasedDay
import io.reactivex.Scheduler
import io.reactivex.Single
import app.domain.model.Cart
import app.domain.model.Department
import app.domain.model.WorkTime
import app.domain.repository.CartRepository
import app.domain.repository.CityRepository
import app.domain.repository.SettingsRepository
import java.util.Calendar
import java.util.Date

/** Получить рабочее время ресторана */
class GetWorkTimeUseCase(
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler,
    private val citiesRepository: CityRepository,
    private val cartRepository: CartRepository,
    private val settings: SettingsRepository
) : UseCase<WorkTime, Unit>(
    executionScheduler = executionScheduler,
    postExecutionScheduler = postExecutionScheduler
) {

    override fun buildUseCaseObservable(params: Unit): Single<WorkTime> {
        return cartRepository.getCart()
            .flatMap {
                findRestaurantForCart(it)
            }.zipWith(
                settings.getLastUpdateTime()
            ) { restaurant, currentTime ->
                requireWorkTime(restaurant, currentTime)
            }
    }

    private fun findRestaurantForCart(
        cart: Cart
    ): Single<Department> {
        // An empty lookup is turned into an error so the zip always gets a department or fails.
        return citiesRepository.getCityById(cart.departmentKey.toInt())
            .switchIfEmpty(
                Single.error(IllegalArgumentException("restaurant not found"))
            )
    }

    private fun requireWorkTime(
        department: Department,
        currentTime: Date
    ): WorkTime {
        return findWorkTime(department, currentTime)
            ?: throw IllegalArgumentException("work time not found")
    }

    private fun findWorkTime(
        department: Department,
        currentTime: Date
    ): WorkTime? {
        val calendar = Calendar.getInstance()
            .apply { time = currentTime }
            .also {
                it.firstDayOfWeek = Calendar.MONDAY
            }
        val monday = calendar.toMondayBasedDay()

        // Only the first work-time entry whose day equals the converted weekday is used, and
        // further entries for the same day are ignored.
        return department.workTimes.firstOrNull { time ->
            time.day == monday
        }
    }
}
