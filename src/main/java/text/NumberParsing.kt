/*
 * Parses integers in a given radix into Int or Long, returning null on empty input, a lone sign, a
 * bad character or overflow. Values build up as negatives and flip sign at the end.
 */
package text

fun String.toIntOrNull(): Int? = toIntOrNull(radix = 10)

fun String.toLongOrNull(): Long? = toLongOrNull(radix = 10)

fun String.toIntOrNull(radix: Int): Int? {
  checkRadix(radix)

  val length = this.length
  if (length == 0) return null

  var index = 0
  var isNegative = false
  // Building negatively reaches the wider negative range: "-2147483648" fits, but "2147483648"
  // fails against the positive limit -Int.MAX_VALUE.
  var limit = -Int.MAX_VALUE

  val firstChar = this[index]
  if (firstChar < '0') { // Possible leading "+" or "-"
    if (length == 1) return null

    if (firstChar == '-') {
      isNegative = true
      limit = Int.MIN_VALUE
    } else if (firstChar != '+') {
      return null
    }

    index++
  }

  var result = 0

  // Lower bound before multiplying: first taken for radix 36, narrowed to the real radix once reached
  val multminForMaxRadix = -Int.MAX_VALUE / 36
  var multmin = multminForMaxRadix

  while (index < length) {
    val digit = digitOf(this[index], radix)
    if (digit < 0) return null
    // The radix-36 bound is a cheap first check. Only once it is crossed is the exact bound
    // limit/radix computed, and crossing that means result*radix would overflow.
    if (result < multmin) {
      if (multmin != multminForMaxRadix) return null
      multmin = limit / radix
      if (result < multmin) return null
    }

    result *= radix
    // Keeps result-digit at or above limit. E.g. radix 10, result -2147483640, digit 9 for
    // positive input: limit+digit is -2147483638, so null.
    if (result < limit + digit) return null

    result -= digit
    index++
  }

  return if (isNegative) result else -result
}

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun String.toLongOrNull(radix: Int): Long? {
  // Same negative accumulation and overflow checks as the Int parser, with Long limits.
  checkRadix(radix)

  val length = this.length
  if (length == 0) return null

  var index = 0
  var isNegative = false
  var limit = -Long.MAX_VALUE

  val firstChar = this[index]
  if (firstChar < '0') { // Possible leading "+" or "-"
    if (length == 1) return null

    if (firstChar == '-') {
      isNegative = true
      limit = Long.MIN_VALUE
    } else if (firstChar != '+') {
      return null
    }

    index++
  }

  var result: Long = 0

  // Lower bound before multiplying: first taken for radix 36, narrowed to the real radix once reached
  val multminForMaxRadix = -Long.MAX_VALUE / 36
  var multmin = multminForMaxRadix

  while (index < length) {
    val digit = digitOf(this[index], radix)
    if (digit < 0) return null
    if (result < multmin) {
      if (multmin != multminForMaxRadix) return null
      multmin = limit / radix
      if (result < multmin) return null
    }

    result *= radix
    if (result < limit + digit) return null

    result -= digit
    index++
  }

  return if (isNegative) result else -result
}
