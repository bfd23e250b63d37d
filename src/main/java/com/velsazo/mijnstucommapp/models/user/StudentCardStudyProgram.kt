/*
 * Carries one study program shown on a student card, with every field nullable and all dates kept
 * as unparsed strings. It is Serializable, but Java serialization of an instance only succeeds if
 * the logo and every extra entry are serializable too. An absent extra list is null, which is
 * distinct from an empty list.
 */
package com.velsazo.mijnstucommapp.models.user

import java.io.Serializable

data class StudentCardStudyProgram(val name: String?,
                              val collegeYear: String?,
                              val validFrom: String?,
                              val validTo: String?,
                              val subscriptionType: String?,
                              val examType: String?,
                              val endDateStudy: String?,
                              val location: String?,
                              val faculty: String?,
                              val learningTrack: String?,
                              val level: String?,
                              val academicAdvisor: String?,
                              val cohort: String?,
                              val code: String?,
                              val logo: StudentCardLogo?,
                              val extra: List<StudentCardExtra>?
) : Serializable {
}
