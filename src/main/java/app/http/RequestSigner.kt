package app.http

class RequestSigner {
    /**
     * XORs the products of paired characters, wrapping both strings
     * around the length of the longer one.
     */
    private fun checksum(
        str: String,
        key: String
    ): Int {
        var sum = 0

        val strLen = str.length
        val keyLen = key.length
        val loop = strLen.coerceAtLeast(keyLen)

        for (i in 0 until loop) {
            // If exactly one string is empty, the modulo by zero throws ArithmeticException; if
            // both are empty, the checksum is 0.
            val kc = key[i % keyLen].code
            val c = str[i % strLen].code
            sum = sum xor (c * kc)
        }

        return sum
    }

    fun sign(
        serverKey: String,
        uuid: String
    ): Int {
        return checksum(serverKey, "<SIGNING_KEY>") * checksum(uuid, "<SIGNING_KEY>") % 16771234
    }
}
