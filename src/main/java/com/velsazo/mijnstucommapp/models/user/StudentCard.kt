/*
 * Carries a student card's personal, contact, study, photo, barcode and internship details, every
 * field nullable and serializable.
 */
package com.velsazo.mijnstucommapp.models.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Gson fills studentNumber from the JSON key "studentnumber" and studentBarcode from "barcode".
 * Java serialization succeeds only if the nested types are Serializable.
 */
data class StudentCard(
  val givenName: String?,
  val surname: String?,
  val collegeYear: String?,
  val dateOfBirth: String?,
  @SerializedName("studentnumber")
  val studentNumber: String?,
  val address: String?,
  val postcode: String?,
  val residence: String?,
  val telephoneNumber: String?,
  val emailAddress: String?,
  val studyProgramme: ArrayList<StudentCardStudyProgram>?,
  val photo: StudentCardPhoto?,
  @SerializedName("barcode")
  val studentBarcode: Barcode?,
  val disclaimer: String?,
  val internship: StudentCardInternship?,
): Serializable
