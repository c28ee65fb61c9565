/*
 * Creates one ChatRepositoryImpl lazily on the first provideRepository call and returns that same
 * instance afterwards, so callers share one chat state and socket.
 */
package app.chat

import app.api.ApiService2
import app.mapper3.EntryMapper
import ru.obterel.android.data.cache.AppCache

class ChatRepositoryProvider(
        private val restApi: ApiService2,
        private val mapper: EntryMapper,
        private val appCache: AppCache
) {

    private val repository: ChatRepository by lazy {
        ChatRepositoryImpl(restApi, mapper, appCache)
    }

    fun provideRepository(): ChatRepository {
        return repository
    }

}
