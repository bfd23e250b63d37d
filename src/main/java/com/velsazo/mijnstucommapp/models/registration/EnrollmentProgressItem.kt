package com.velsazo.mijnstucommapp.models.registration

import m7.c_2
import java.io.Serializable

data class EnrollmentProgressItem(
        val id: String = "" ,
        val title: String = "",
        val description: String = "",
        val actionText: String = "",
        val externalUrl: String = "",
        @c_2("status")
        private val _status: Status?
) : Serializable {

        /**
         * A missing status reads as UNKNOWN, so callers never see null.
         */
        val status: Status
                get() = _status ?: Status.UNKNOWN

        /**
         * Remote sends numeric codes mapped through these annotated names.
         */
        enum class Status {
                // NOTE: Serialized names are important for deserializing from remote.
                @c_2("0") UNKNOWN,
                @c_2("1") ACTION_REQUIRED,
                @c_2("2") PENDING,
                @c_2("3") COMPLETED
        }
}
