package di.factory

import app.api.ApiService2
import app.models.ModelMapper
import city.CityMapper
import ru.obterel.android.data.db.AppDatabase

/**
 * The city data sources under the name RepositoryFactory builds them by.
 */
class Repository(
    restApi: ApiService2,
    db: AppDatabase,
    mapper: CityMapper,
    departmentMapper: ModelMapper
) : ServiceFactory(restApi, db, mapper, departmentMapper)
