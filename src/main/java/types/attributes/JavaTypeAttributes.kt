/*
 * Holds the settings that go with converting a Java type: its usage, flexibility,
 * annotation-parameter flag, visited type parameters and a default type. Each with-method returns
 * a changed copy and leaves the receiver as it was.
 */
package types.attributes

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.TypeUsage
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.types.SimpleType

internal data class JavaTypeAttributes(
    val howThisTypeIsUsed: TypeUsage,
    val flexibility: JavaTypeFlexibility = JavaTypeFlexibility.INFLEXIBLE,
    val isForAnnotationParameter: Boolean = false,
    val visitedTypeParameters: Set<TypeParameterDescriptor>? = null,
    val defaultType: SimpleType? = null
) {
    fun withDefaultType(defaultType: SimpleType?) =
            copy(defaultType = defaultType)

    fun withFlexibility(
            flexibility: JavaTypeFlexibility
    ) = copy(flexibility = flexibility)

    /**
     * The first parameter starts a one-element set and later ones are added into a new set, so
     * adding the same parameter twice keeps one entry.
     */
    fun withTypeParameter(typeParameter: TypeParameterDescriptor): JavaTypeAttributes {
        val visitedTypeParameters = visitedTypeParameters
        if (visitedTypeParameters == null) {
            return copy(visitedTypeParameters = setOf(typeParameter))
        }
        return copy(visitedTypeParameters = visitedTypeParameters + typeParameter)
    }

}
