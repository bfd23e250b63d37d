/*
 * Bundles a student card, library cards and a status code, all nullable and reassignable; unlike
 * its parts, it does not implement Serializable.
 */
package com.velsazo.mijnstucommapp.models.user

data class Cards(var studentCard: StudentCard?, var libraryCards: LibraryCards?, var statusCode: Int?)
