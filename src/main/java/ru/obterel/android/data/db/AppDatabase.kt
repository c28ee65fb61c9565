/*
 * Abstract Room database whose two abstract getters hand out the CityStore and ModelRepository
 * access objects.
 */
package ru.obterel.android.data.db

import city.CityStore
import androidx.room.RoomDatabase
import app.models.ModelRepository

abstract class AppDatabase : RoomDatabase() {
    abstract fun getPrimaryDao(): CityStore
    abstract fun getSecondaryDao(): ModelRepository

    companion object
}
