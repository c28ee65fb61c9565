/*
 * Lazily builds one Gateway from the given service and cache holder.
 */
package app.data

import app.api.ApiService2
import app.mapper3.AppCacheHolder

class ApiMapperContainer(private val api: ApiService2, private val mapper: AppCacheHolder) {
    private val lazyGateway: Gateway by lazy { Gateway(api, mapper) }
}
