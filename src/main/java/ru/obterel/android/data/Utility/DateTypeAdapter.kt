/*
 * Converts java.util.Date values to and from JSON strings for Gson. Reading accepts any of the
 * three patterns below, but writing always uses the first, so written values read back through it.
 * All patterns use the device's default locale and time zone.
 */
package ru.obterel.android.data.Utility

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class DateTypeAdapter : JsonDeserializer<Date>, JsonSerializer<Date> {

    // Three different date formats are accepted.
    // Try them in order.

    private val isoFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    private val spaceSecondsFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val minuteFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()) // no seconds case

    @Throws(JsonParseException::class)
    private fun parseDate(json: JsonElement): Date {
        // SimpleDateFormat is not safe for concurrent use. One lock on isoFormat guards all three
        // formatters, and serialize takes the same lock.
        synchronized(isoFormat) {
            try {
                return isoFormat.parse(json.asString)
            } catch (ignored: ParseException) {
            }
            try {
                return spaceSecondsFormat.parse(json.asString)
            } catch (ignored: ParseException) {
            }
            try {
                return minuteFormat.parse(json.asString)
            } catch (e: ParseException) {
                // Only the last failure is reported, and it carries the raw text. A value with a
                // space and no seconds fails the first two patterns and is read here.
                throw JsonSyntaxException(json.asString, e)
            }
        }
    }

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date {
        // Any primitive passes this check, so a number reaches parseDate and fails all three
        // patterns with JsonSyntaxException.
        if (json !is com.google.gson.JsonPrimitive) {
            throw JsonParseException("The date should be a string value")
        }
        return parseDate(json)
    }

    override fun serialize(src: Date?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? {
        if (src == null)
            return null
        synchronized(isoFormat) {
            return JsonPrimitive(isoFormat.format(src))
        }
    }
}
