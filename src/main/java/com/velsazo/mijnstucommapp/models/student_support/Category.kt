package com.velsazo.mijnstucommapp.models.student_support

/**
 * A kind of issue a student can report.
 */
data class Category(val id: Int = 0, val name: String = "")
