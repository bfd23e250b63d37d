/*
 * Immutable, serializable event record; every property has a default, so Event() builds an empty
 * instance, and dates stay as unparsed strings.
 */
package com.velsazo.mijnstucommapp.models.event

import java.io.Serializable

data class Event(
    val id: String? = null,
    val title: String = "",
    val subTitle: String = "",
    val description: String? = null,
    val imageUrl: String? = null,
    val url: String? = null,
    val eventStartDate: String? = null,
    val eventEndDate: String? = null,
    val registrationStartDate: String? = null,
    val registrationEndDate: String? = null,
    val datePublished: String? = null,
    val allowsRegistration: Boolean = false,
    val allowsDeregistration: Boolean = false,
    val updatedAt: String? = null,
    val createdAt: String? = null,
    val isRegistered: Boolean = false
) : Serializable
