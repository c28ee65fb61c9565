/*
 * Keeps a service and a cache holder as private constructor fields.
 */
package app.data

import app.api.ApiService2
import app.mapper3.AppCacheHolder

class Gateway(
    private val api: ApiService2,
    private val mapper: AppCacheHolder,
)
