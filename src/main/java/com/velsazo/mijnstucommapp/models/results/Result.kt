/*
 * Holds one course test result read from JSON by Gson, where the annotated fields take the keys
 * code, european_credits and sufficient. Equality and hashing cover every field and compare the
 * lecturers array by content. Ordering looks only at the mutation date, turned into epoch
 * milliseconds, so sorting runs from oldest to newest change.
 */
package com.velsazo.mijnstucommapp.models.results

import app.util.DateTimeUtil
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Arrays

class Result : Serializable, Comparable<Result> {
    @SerializedName("code")
    var courseCode: String? = null
    var longName: String? = null
    var shortName: String? = null
    var type: String? = null
    var test: String? = null
    @SerializedName("european_credits")
    var points: Double? = null
    var status: String? = null
    var weight: Double? = null
    var testDate: String? = null
    var mutationDate: String? = null
    var period: String? = null
    var year: String? = null
    var mark: String? = null
    @SerializedName("sufficient")
    var isSufficient: Boolean? = null
    var mean: Float? = null
    var totalParticipants: Int? = null
    /**
     * Public to read but settable only inside this class; Gson fills it by writing the field
     * directly.
     */
    var lecturers: Array<String>? = null
        private set
    var attempt: String? = null
    var testMoment: String? = null

    /**
     * Milliseconds of mutationDate parsed as UTC; a missing date or a null parse result becomes 0,
     * so such results sort as if changed at the epoch.
     */
    private val epoch: Long
        get() {
            val dateTime = mutationDate?.let { DateTimeUtil.parseStringToDateTimeUtc(it) }
            return dateTime?.millis ?: 0L
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another object of exactly this class can be equal; the check runs before the cast
        // below.
        if (other == null || Result::class.java != other.javaClass) return false
        val result = other as Result
        // Numeric fields count as equal when both are absent or both compare as equal
        return (points?.let { p -> result.points?.compareTo(p) == 0 } ?: (result.points == null)) &&
                (weight?.let { w -> result.weight?.compareTo(w) == 0 } ?: (result.weight == null)) &&
                (isSufficient == result.isSufficient) &&
                (mean?.let { m -> result.mean?.compareTo(m) == 0 } ?: (result.mean == null)) &&
                (totalParticipants == result.totalParticipants) &&
                (courseCode == result.courseCode) &&
                (longName == result.longName) &&
                (shortName == result.shortName) &&
                (type == result.type) &&
                (test == result.test) &&
                (status == result.status) &&
                (testDate == result.testDate) &&
                (mutationDate == result.mutationDate) &&
                (period == result.period) &&
                (year == result.year) &&
                (mark == result.mark) &&
                Arrays.equals(lecturers, result.lecturers) &&
                (attempt == result.attempt) &&
                (testMoment == result.testMoment)
    }

    override fun hashCode(): Int {
        // Hashes the same fields equals compares, except lecturers, which is folded in afterwards
        // by content so that equal arrays give equal hashes.
        var result = Arrays.hashCode(arrayOf(
                courseCode,
                longName,
                shortName,
                type,
                test,
                points,
                status,
                weight,
                testDate,
                mutationDate,
                period,
                year,
                mark,
                isSufficient,
                mean,
                totalParticipants,
                attempt,
                testMoment
        ))
        result = 31 * result + Arrays.hashCode(lecturers)
        return result
    }

    /**
     * Orders by epoch only, so two results with the same mutation time compare as 0 even when
     * equals says they differ; for example, two results without a mutationDate give 0L versus 0L
     * and compare as 0.
     */
    override fun compareTo(other: Result): Int {
        return epoch.compareTo(other.epoch)
    }
}
