/*
 * Holds one course entry of study progress, keeping result, pass flag, points and ordering as
 * nullable strings.
 */
package com.velsazo.mijnstucommapp.models.studyprogress

import java.io.Serializable

/**
 * All properties default to null except isVisible, which defaults to false.
 */
data class Course (
    val name: String? = null,
    val shortName: String? = null,
    val shortNameNl: String? = null,
    val shortNameEn: String? = null,
    val result: String? = null,
    val passed: String? = null,
    val testDate: String? = null,
    val points: String? = null,
    val category: String? = null,
    val ordering: String? = null,
    val specialization: String? = null,
    val printOrder: String? = null,
    val type: String? = null,
    val tests: Array<Test>? = null,
    val isVisible: Boolean? = false
) : Serializable
