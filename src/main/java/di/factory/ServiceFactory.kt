package di.factory

import app.api.ApiService2
import app.dto.Address
import app.dto.CityEntity
import app.dto.Department
import app.dto.ModelEntity
import app.models.ModelMapper
import city.CityMapper
import io.reactivex.Maybe
import io.reactivex.Single
import ru.obterel.android.data.db.AppDatabase

/**
 * Where CityRepository gets its cities from: remote() asks the server, local() keeps the cities
 * and their departments in the app database, for when the server can't be reached.
 */
open class ServiceFactory(
    private val restApi: ApiService2,
    private val db: AppDatabase,
    private val mapper: CityMapper,
    private val departmentMapper: ModelMapper
) {
    private val remote = Remote()
    private val local = Local()

    fun remote(): Remote = remote

    fun local(): Local = local

    inner class Remote {
        /**
         * The cities with their departments, and the addresses sent with them (none when absent).
         */
        fun getCities(): Single<Pair<List<CityEntity>, List<Address>>> =
            restApi.cities().map { Pair(it.cities, it.addresses.orEmpty()) }

        fun getDepartments(cityId: Int): Single<List<Department>> = restApi.getCityZones(cityId)
    }

    inner class Local {
        /**
         * Stores the cities and their departments, a department under its city's id. A city or
         * department already stored under the same id is replaced.
         */
        fun getCitiesLocal(cities: List<CityEntity>): Single<Boolean> = Single.fromCallable {
            db.getPrimaryDao().saveCities(mapper.toModels(cities))
            db.getSecondaryDao().saveAll(cities.flatMap { city ->
                departmentMapper.toModels(city.departments).onEach { it.cityId = city.id }
            })
            true
        }

        fun getCitiesFallback(): Single<List<CityEntity>> =
            db.getPrimaryDao().getCities().map { mapper.toEntities(it).orEmpty() }

        fun getById(id: Int): Single<CityEntity> = db.getPrimaryDao().getCity(id).map { mapper.toEntity(it) }

        fun getRestaurantById(id: Int): Maybe<ModelEntity> =
            db.getSecondaryDao().findById(id).map { departmentMapper.toEntity(it) }

        fun getRestaurants(cityId: Int): Single<List<ModelEntity>> =
            db.getSecondaryDao().findByCityId(cityId).map { departmentMapper.toEntities(it) }
    }
}
