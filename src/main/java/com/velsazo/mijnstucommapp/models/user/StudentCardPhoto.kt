/*
 * Holds a card photo as two nullable serializable strings, type and data.
 */
package com.velsazo.mijnstucommapp.models.user

import java.io.Serializable

data class StudentCardPhoto(val type: String?, val data: String?): Serializable {

}
