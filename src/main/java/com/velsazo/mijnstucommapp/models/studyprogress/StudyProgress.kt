/*
 * Holds a mutable study progress summary, with points and average result kept as strings.
 */
package com.velsazo.mijnstucommapp.models.studyprogress

import java.io.Serializable

/**
 * Only examProgram must be given; the rest default to null.
 */
data class StudyProgress(

    var examProgram: String,
    var status: String? = null,
    var name: String? = null,
    var description: String? = null,
    var study: String? = null,
    var longName: String? = null,
    var minimumPoints: String? = null,
    var points: String? = null,
    var averageResult: String? = null,
    var completedProgram: String? = null,
    var specialization: String? = null

) : Serializable
