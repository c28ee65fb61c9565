package types.attributes

import ic.d1_2
import sc.k_2
import types.attributes.b_2
import zd.m0_2

internal data class JavaTypeAttributes(
    val howThisTypeIsUsed: k_2,
    val flexibility: b_2 = b_2.INFLEXIBLE,
    val isForAnnotationParameter: Boolean = false,
    val visitedTypeParameters: Set<d1_2>? = null,
    val defaultType: m0_2? = null
) {
    fun withDefaultType(defaultType: m0_2?) =
            copy(defaultType = defaultType)

    fun withFlexibility(
            flexibility: b_2
    ) = copy(flexibility = flexibility)

    /**
     * Returns a copy whose visited set also holds typeParameter, and a null set becomes a
     * one-element set. The receiver is never changed.
     */
    fun withTypeParameter(typeParameter: d1_2): JavaTypeAttributes {
        val visitedTypeParameters = visitedTypeParameters
        if (visitedTypeParameters == null) {
            return copy(visitedTypeParameters = setOf(typeParameter))
        }
        return copy(visitedTypeParameters = visitedTypeParameters + typeParameter)
    }

}
