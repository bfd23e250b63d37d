/*
 * Serializable pair of a non-null title and description.
 */
package com.velsazo.mijnstucommapp.models.content

import java.io.Serializable

data class Content(
  val title: String,
  val description: String
) : Serializable
