/*
 * Holds an AppCache instance passed in through the constructor.
 */
package app.mapper3

import ru.obterel.android.data.cache.AppCache

class AppCacheHolder(
    private val cache: AppCache
)
