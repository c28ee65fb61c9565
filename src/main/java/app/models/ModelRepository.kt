/*
 * Finds models by city as a Single list, or one model by id as a Maybe that may complete empty,
 * and saves a list.
 */
package app.models

import io.reactivex.Maybe
import io.reactivex.Single

interface ModelRepository {
    fun findByCityId(cityId: Int): Single<List<Model>>
    fun findById(id: Int): Maybe<Model>
    fun saveAll(models: List<Model>)
}
