/*
 * Pairs a title with a value; either may be null.
 */
package com.velsazo.mijnstucommapp.models.user

import java.io.Serializable

data class StudentCardExtra(
  val title: String?,
  val value: String?,
):Serializable
