/*
 * Serializable support issue whose fields are all nullable and defaulted, so an instance can be
 * built with no arguments.
 */
package com.velsazo.mijnstucommapp.models.student_support

import java.io.Serializable

data class Issue(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val attachments: ArrayList<String>? = null,
    val status: String? = null,
    val category: Category? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
) : Serializable
