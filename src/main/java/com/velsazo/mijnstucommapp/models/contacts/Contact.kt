/*
 * Serializable contact record: type defaults to department, and abbreviation, photo and the
 * channel list may be null.
 */
package com.velsazo.mijnstucommapp.models.contacts

import java.io.Serializable

data class Contact(
  val name: String,
  val title: String = "",
  val type: String = "department",
  val abbreviation: String?,
  val photo: String?,
  val contactTypes: List<ContactType>?
) : Serializable
