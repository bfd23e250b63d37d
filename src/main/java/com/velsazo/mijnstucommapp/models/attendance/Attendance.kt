/*
 * Groups attendance entries with absolute and relative statistics, read by Gson from the JSON keys
 * items, attendance_absolute and attendance_relative.
 */
package com.velsazo.mijnstucommapp.models.attendance

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Attendance(
    @SerializedName("items") val courses: List<AttendanceInfo>,
    @SerializedName("attendance_absolute") val absoluteStats: AttendanceStats,
    @SerializedName("attendance_relative") val relativeStats: AttendanceStats
) : Serializable
