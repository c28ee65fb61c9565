/*
 * Immutable bank entry: name, logo URL, schema string and optional package name.
 */
package sbp

data class SbpMember(
    val bankName: String,
    val logoUrl: String,
    val schema:String,
    val packageName:String?
)
