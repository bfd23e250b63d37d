/*
 * Wraps a nullable list of StudyProgram entries under the components property.
 */
package com.velsazo.mijnstucommapp.models.studyprogress

import java.io.Serializable
import java.util.ArrayList

data class StudyProgramWrapper(
    val components: ArrayList<StudyProgram>? = null
) : Serializable
