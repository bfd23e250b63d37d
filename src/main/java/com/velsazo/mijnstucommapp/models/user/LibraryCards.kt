/*
 * Wraps a reassignable list of library cards, which may be null or empty.
 */
package com.velsazo.mijnstucommapp.models.user

import java.io.Serializable

data class LibraryCards(var libraryCards: List<LibraryCard>?):Serializable
