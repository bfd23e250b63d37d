/*
 * Holds an internship's company name, email, telephone and residence, each of which may be null.
 */
package com.velsazo.mijnstucommapp.models.user

import java.io.Serializable

data class StudentCardInternship(
  val company: String?,
  val emailAddress: String?,
  val telephoneNumber: String?,
  val residence: String?,
): Serializable
