/*
 * Implements the cache store contract over AppCache and ApiMapperContainer, keeping an Int-keyed
 * map per instance.
 */
package app.repository

import app.domain.repository.CacheStore as CacheGateway
import ru.obterel.android.data.cache.AppCache
import app.data.ApiMapperContainer

class CacheRepository(
    private val cache: AppCache,
    private val factory: ApiMapperContainer
) : CacheGateway {

    private var memo = mutableMapOf<Int, Any>()

}
