/*
 * Mutable, serializable record of one exam entry that Gson can map from JSON; only id must be
 * supplied, and all other properties have defaults.
 */
package com.velsazo.mijnstucommapp.models.dralario

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class DralaRio(
    var id: String,

    @field:SerializedName("activity_id")
    var activityId: String? = null,

    var name: String? = null,
    var code: String? = null,
    var location: String? = null,
    var period: String? = null,

    @field:SerializedName("start_date_exam")
    var startTime: String? = null,

    @field:SerializedName("end_date_exam")
    var endTime: String? = null,

    var startDateRegistration: String? = null,

    var endDateRegistration: String? = null,

    var attempt: Int = 1,

    var status: ExamStatus? = null,

    var course: String? = null,

    var career: String? = null,

    var reason: String? = null,

    var notes: String? = null,

    var deregistrationable: Boolean = false
) : Serializable
