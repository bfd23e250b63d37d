/*
 * Name and value pair for one contact channel; both parts may be null.
 */
package com.velsazo.mijnstucommapp.models.contacts

data class ContactType(
  val name: String?,
  val value: String?
)
