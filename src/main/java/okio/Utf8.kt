package okio

/**
 * Returns the UTF-8 encoding of this [String].
 */
fun String.asUtf8ToByteArray(): ByteArray = toByteArray(charset = Charsets.UTF_8)

/**
 * Malformed UTF-8 input decodes to replacement characters instead of throwing.
 */
fun ByteArray.toUtf8String(): String = String(bytes = this, charset = Charsets.UTF_8)
