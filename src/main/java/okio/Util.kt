/*
 * Holds small byte helpers: range comparison, bounds checking, hex formatting and byte-order
 * swapping.
 */
package okio

import encoding.HexDigits

/**
 * No bounds check is made, so ranges past either array's end throw; byteCount 0 returns true.
 */
internal fun arrayRangeEquals(
  a: ByteArray,
  aOffset: Int,
  b: ByteArray,
  bOffset: Int,
  byteCount: Int
): Boolean {
  for (i in 0 until byteCount) {
    if (a[i + aOffset] != b[i + bOffset]) return false
  }
  return true
}

internal fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
  // OR-ing offset and byteCount is negative when either is. Comparing size - offset avoids
  // overflowing offset + byteCount: size 10, offset 4, count 7 gives 6 < 7 and throws.
  if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
    throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
  }
}

/**
 * The nibbles go through HexDigits.digits, so the result always has two characters, even for
 * negative bytes.
 */
@OptIn(ExperimentalStdlibApi::class)
internal fun Byte.toHexString(): String {
  return charArrayOf(
    HexDigits.digits[this.toInt() shr 4 and 0xf],
    HexDigits.digits[this.toInt() and 0xf]
  ).concatToString()
}

@OptIn(ExperimentalStdlibApi::class)
internal fun Int.toHexString(): String {
  // Without this check, stripping leading zeros would leave an empty string.
  if (this == 0) {
    return "0"
  }

  val length = 8
  val result = CharArray(length)
  result[0] = HexDigits.digits[0xf and (this shr 7 * 4)]
  result[1] = HexDigits.digits[0xf and (this shr 6 * 4)]
  result[2] = HexDigits.digits[0xf and (this shr 5 * 4)]
  result[3] = HexDigits.digits[0xf and (this shr 4 * 4)]
  result[4] = HexDigits.digits[0xf and (this shr 3 * 4)]
  result[5] = HexDigits.digits[0xf and (this shr 2 * 4)]
  result[6] = HexDigits.digits[0xf and (this shr 1 * 4)]
  result[7] = HexDigits.digits[0xf and (this shr 0 * 4)]

  // Strip leading zeros
  var firstNonZeroCharIndex = 0
  // Negative values keep all eight characters because their top nibble is nonzero.
  while (firstNonZeroCharIndex < length && result[firstNonZeroCharIndex] == '0') {
    firstNonZeroCharIndex++
  }

  val indexOfFirstNonZeroChar = firstNonZeroCharIndex
  val numberOfNonZeroChars = length - firstNonZeroCharIndex

  return result.concatToString(
    startIndex = indexOfFirstNonZeroChar,
    endIndex = indexOfFirstNonZeroChar + numberOfNonZeroChars
  )
}

/**
 * For example, 0x11223344 becomes 0x44332211; ushr stops the sign bit from filling the top byte.
 */
internal fun Int.reverseBytes(): Int {
  return (this and -0x1000000 ushr 24
      or (this and 0x00ff0000 ushr 8)
      or (this and 0x0000ff00 shl 8)
      or (this and 0x000000ff shl 24))
}

fun Short.reverseBytes(): Short {
  // Masking with 0xffff drops sign extension; 0x1234 becomes 0x3412.
  val i = toInt() and 0xffff
  return (i and 0x00ff shl 8 or (i and 0xff00 ushr 8)).toShort()
}
