/*
 * Builds UserRepositoryImpl from the injected dependencies on the first get() call and returns
 * that same instance afterwards. Kotlin's default lazy mode synchronizes that first creation
 * across threads.
 */
package app.repository2

import app.mapper3.BookingMapper
import app.mapper3.CategoryMapper
import app.api.ApiService2
import ru.obterel.android.data.cache.AppCache

class UserRepositoryHolder(
    private val restApi: ApiService2,
    private val appCache: AppCache,
    private val mapper: BookingMapper,
    private val bonusProgramMapper: CategoryMapper
) {
    private val lazyRepository = lazy {
        UserRepositoryImpl(restApi, appCache, mapper, bonusProgramMapper)
    }
    private val repository: UserRepository get() = lazyRepository.value

    fun get(): UserRepository = repository
}
