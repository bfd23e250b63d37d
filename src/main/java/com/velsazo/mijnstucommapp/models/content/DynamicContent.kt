/*
 * Serializable titled page with an id; items defaults to empty but may be null.
 */
package com.velsazo.mijnstucommapp.models.content

import java.io.Serializable

data class DynamicContent(
  val id: String,
  val title: String,
  val items: List<DynamicContentItem>? = emptyList()
) : Serializable
