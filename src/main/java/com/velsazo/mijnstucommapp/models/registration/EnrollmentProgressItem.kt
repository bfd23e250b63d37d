/*
 * Models one enrollment step with display texts and a status that Gson maps from the numeric
 * strings "0" to "3".
 */
package com.velsazo.mijnstucommapp.models.registration

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EnrollmentProgressItem(
        val id: String = "" ,
        val title: String = "",
        val description: String = "",
        val actionText: String = "",
        val externalUrl: String = "",
        @SerializedName("status")
        private val _status: Status?
) : Serializable {

        /**
         * A null or absent remote status reads as UNKNOWN, so callers never get null.
         */
        val status: Status
                get() = _status ?: Status.UNKNOWN

        /**
         * Gson reads any code outside "0" to "3" as null, and status then reports it as UNKNOWN.
         */
        enum class Status {
                // NOTE: Serialized names are important for deserializing from remote.
                @SerializedName("0") UNKNOWN,
                @SerializedName("1") ACTION_REQUIRED,
                @SerializedName("2") PENDING,
                @SerializedName("3") COMPLETED
        }
}
