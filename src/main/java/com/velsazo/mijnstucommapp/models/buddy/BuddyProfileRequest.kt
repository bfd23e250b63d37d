/*
 * Carries profile edits where every text field is required non-null, while attachment and imageUrl
 * may be null.
 */
package com.velsazo.mijnstucommapp.models.buddy

import java.io.Serializable

data class BuddyProfileRequest(
     val name: String,
     val email: String,
     val telephone: String,
     val education: String,
     val hobbies: String,
     val comments: String,
     val attachment: String?,
     val imageUrl: String?,
) : Serializable
