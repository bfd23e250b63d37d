/*
 * Pairs a name with a list of Course entries, both defaulting to null.
 */
package com.velsazo.mijnstucommapp.models.studyprogress

import java.io.Serializable
import java.util.ArrayList

data class StudyProgram (
        val name: String? = null,
        val courses: ArrayList<Course>? = null

) : Serializable
