/*
 * Adds a Gson factory that rejects Kotlin objects whose non-nullable properties came out of
 * deserialization as null. It wraps the next adapter in Gson's chain. Writing passes straight
 * through, while reading lets that adapter build the object and then checks it with Kotlin
 * reflection.
 */
package ru.obterel.android.data.Utility

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlin.jvm.internal.Reflection
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

internal class NullableTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val adapter = gson.getDelegateAdapter(this, type)

        // Classes without the kotlin.Metadata annotation get null, which tells Gson to use other
        // factories unchanged.
        if (type.rawType.declaredAnnotations.none { it.annotationClass.qualifiedName == "kotlin.Metadata" }) {
            return null
        }

        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                adapter.write(out, value)
            }

            override fun read(input: JsonReader): T? {
                val readValue = adapter.read(input)

                if (readValue != null) {
                    val kClass = Reflection.createKotlinClass(type.rawType)
                    // Gson fills fields without calling constructors, so a missing or null JSON
                    // field can leave a non-nullable property null. Only the read object's own
                    // properties are checked here.
                    kClass.memberProperties.forEach { property ->
                        if (property.returnType.isMarkedNullable) {
                            return@forEach
                        }

                        property.isAccessible = true
                        if (property.get(readValue) == null) {
                            throw JsonParseException("Value in ${kClass.simpleName} class of non-nullable member [${property.name}] cannot be null")
                        }
                    }
                }

                return readValue
            }
        }
    }
}
