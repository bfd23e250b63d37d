/*
 * One serializable block of dynamic content; the type string is compared with the companion
 * constants, and content and link may be null.
 */
package com.velsazo.mijnstucommapp.models.content

import java.io.Serializable

data class DynamicContentItem(
  val title: String,
  val content: String?,
  val type: String,
  val link: String?
) : Serializable {
  /**
   * Known values for type, kept as compile-time string constants.
   */
  companion object {
    const val ADDRESS = ("address")
    const val HEADING = ("heading")
    const val IMAGE = ("image")
    const val MAIL = ("mailto")
    const val PAGE = ("page")
    const val PHONE = ("phone")
    const val SUBHEADING = ("subheading")
    const val TEXT = ("text")
    const val URL = ("url")
    const val WHATSAPP = ("whatsapp_button")
  }
}
