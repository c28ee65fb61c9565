/*
 * Converts City's list and map fields to and from JSON strings using one shared Gson instance.
 * Each target type has its own TypeToken subclass, so generic element types survive
 * deserialization.
 */
package city

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.dto.ContactDto
import app.dto.WorkTimeEntity

class CityJsonConverter {

    private val gson = Gson()

    class StringListTypeToken: TypeToken<List<String>>()
    class StringMapTypeToken: TypeToken<HashMap<String, String>>()
    class SubcityListTypeToken: TypeToken<List<ContactDto>>()
    class WorkTimeListTypeToken: TypeToken<List<WorkTimeEntity>>()

    /**
     * Every serializer returns null for null input instead of producing a JSON string.
     */
    fun serializeStrings(strings: List<String>?) =
            strings?.let { gson.toJson(it) }

    /**
     * Null input becomes an empty list, and the subcity and work-time readers do the same, while
     * deserializeStringMap returns null, matching City.strings being nullable.
     */
    fun deserializeStrings(json: String?): List<String> =
            if (json == null) emptyList() else gson.fromJson<List<String>>(json, StringListTypeToken().type)

    fun serializeStringMap(strings: HashMap<String, String>?) =
            strings?.let { gson.toJson(it) }

    fun deserializeStringMap(string: String?): HashMap<String, String>? =
            string?.let { gson.fromJson<HashMap<String, String>>(it, StringMapTypeToken().type) }

    fun serializeSubcities(subcities: List<ContactDto>?) =
            subcities?.let { gson.toJson(it) }

    fun deserializeSubcities(string: String?): List<ContactDto> =
            if (string == null) emptyList() else gson.fromJson<List<ContactDto>>(string, SubcityListTypeToken().type)

    fun serializeWorkTime(workTime: List<WorkTimeEntity>?) =
            workTime?.let { gson.toJson(it) }

    fun deserializeWorkTime(list: String?): List<WorkTimeEntity> =
            if (list == null) emptyList() else gson.fromJson<List<WorkTimeEntity>>(list, WorkTimeListTypeToken().type)
}
