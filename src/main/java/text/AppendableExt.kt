package text

/**
 * Appends element value depending on it and the [transform] function type.
 * If transform is defined, the element is converted to some CharSequence, otherwise it does not matter.
 *
 * If transform is `null` then an element might be a [Char] or a [CharSequence]
 * or something else. Its string representation is going to be appended.
 */
fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
  // Order matters: transform wins, and null goes through append(CharSequence?), which Appendable
  // writes as "null".
  when {
    transform != null -> append(transform(element))
    element == null || element is CharSequence -> append(element as CharSequence?)
    element is Char -> append(element)
    else -> append(element.toString())
  }
}
