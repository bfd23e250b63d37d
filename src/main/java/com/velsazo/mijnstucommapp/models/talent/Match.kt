/*
 * Describes one matched job offer: score, source provider, company, dates, apply link and contact
 * types.
 */
package com.velsazo.mijnstucommapp.models.talent

import java.io.Serializable

/**
 * Every field is nullable with a null default, and dates stay unparsed strings.
 */
data class Match (
    val id: Int? = null,
    val score: Int? = null,
    val provider: String? = null,
    val providerId: String? = null,
    val matchedCount: Int? = null,
    val contactTypes: List<IDName>? = null,
    val validUntil: String? = null,
    val jobOfferType: String? = null,
    val datePublished: String? = null,
    val dateStart: String? = null,
    val title: String? = null,
    val description: String? = null,
    val company: Company? = null,
    val applyUrl: String? = null,
    val location: String? = null
) : Serializable
