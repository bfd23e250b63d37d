/*
 * Pairs a logo's type with its data string; both may be null.
 */
package com.velsazo.mijnstucommapp.models.user

import java.io.Serializable

data class StudentCardLogo(val type: String?, val data: String?): Serializable
