package ru.obterel.android.data.db

import city.CityStore
import o0.l0_2
import app.models.ModelRepository

/**
 * Abstract; the concrete database class must supply both accessors.
 */
abstract class AppDatabase : l0_2() {
    abstract fun getPrimaryDao(): CityStore
    abstract fun getSecondaryDao(): ModelRepository

    companion object
}
