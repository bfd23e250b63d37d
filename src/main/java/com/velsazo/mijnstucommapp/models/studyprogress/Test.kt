/*
 * Holds one study-progress test record as read from JSON by Gson.
 */
package com.velsazo.mijnstucommapp.models.studyprogress

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable string defaulting to null, so absent keys stay null, and the JSON key
 * "test" fills testType.
 */
data class Test(
	val description: String? = null,
	val descriptionEn: String? = null,
	val specialization: String? = null,
	@SerializedName("test")
	val testType: String? = null,
	val testDate: String? = null,
	val number: String? = null,
	val weight: String? = null,
	val result: String? = null,
	val courseResult: String? = null,
	val ordering: String? = null,
	val validResult: String? = null,
	val points: String? = null,
	val passed: String? = null,
) : Serializable
