/*
 * Pairs a contact type, given as IDName, with its data string.
 */
package com.velsazo.mijnstucommapp.models.talent

import java.io.Serializable

data class Contact(
    var type: IDName? = null,
    var data: String? = null
) : Serializable
