/*
 * Turns string lists and WorkTimeEntity lists into JSON text and back with Gson. A null list
 * becomes null text, but null text becomes an empty list.
 */
package app.models

import app.dto.WorkTimeEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {
    private val gson = Gson()

    fun serializeStrings(strings: List<String>?): String? =
            if (strings == null) null else gson.toJson(strings)

    fun deserializeStrings(json: String?): List<String> =
            if (json == null) emptyList() else gson.fromJson(json, StringListTypeToken().type)

    fun deserializeWorkTime(list: String?): List<WorkTimeEntity> =
            if (list == null) emptyList() else gson.fromJson(list, WorkTimeListTypeToken().type)

    fun serializeWorkTime(workTime: List<WorkTimeEntity>?): String? =
            if (workTime == null) null else gson.toJson(workTime)

    /**
     * TypeToken subclasses keep the full generic list type, which Gson needs to build typed
     * elements rather than generic maps.
     */
    class StringListTypeToken : TypeToken<List<String>>()
    class WorkTimeListTypeToken : TypeToken<List<WorkTimeEntity>>()
}
