/*
 * Turns a talent profile into JSON holding its talent hash and an answers object keyed by question
 * key. serialize walks the saved answer lists, and the first answer of each non-empty list decides
 * the form by its answer type. A map type gives an object with a radius and place fields, a radio
 * type gives the first answer's id, and a checkbox type gives an array built from every answer.
 */
package com.velsazo.mijnstucommapp.deserializer

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.velsazo.mijnstucommapp.models.talent.Answer
import com.velsazo.mijnstucommapp.models.talent.Profile

import java.lang.reflect.Type

class TalentProfileSerializer : JsonSerializer<Profile> {

    private fun hasContent(answer: Answer?) = answer?.content != null

    private fun buildMapAnswer(answers: List<Answer>, firstAnswer: Answer): JsonObject {
        val obj = JsonObject()
        // The radius is the first answer's id; the other entries are matched by their content
        // marker and carry their value in the title.
        obj.addProperty("radius", firstAnswer.id)
        answers.forEach {
            when {
                hasContent(it) && it.content == "city_name" -> obj.addProperty("name", it.title)
                // A title such as "52.1" is parsed into the number 52.1, and a non-numeric title
                // throws.
                hasContent(it) && it.content == "latitude" -> obj.addProperty("latitude", it.title!!.toDouble())
                hasContent(it) && it.content == "longitude" -> obj.addProperty("longitude", it.title!!.toDouble())
            }
        }
        return obj
    }

    private fun buildCheckboxAnswer(answers: List<Answer>): JsonArray {
        val array = JsonArray()
        // Each answer contributes its second declared data-class property.
        answers.forEach { array.add(it.component2()) }
        return array
    }

    override fun serialize(profile: Profile, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val obj = JsonObject()
        obj.addProperty("talent_hash", profile.talentHash)
        val answers = JsonObject()
        val size = profile.answers.size()
        if (size > 0) {
            for (i in 0 until size) {
                val key = profile.answers.keyAt(i)
                profile.answers[key]?.let { savedAnswers ->
                    if (savedAnswers.isNotEmpty()) {
                        val firstAnswer = savedAnswers[0]
                        firstAnswer.answerType?.let {
                            // A list with no answer type, or with a type other than these three,
                            // adds nothing for that key.
                            when (it) {
                                "map" -> answers.add(key.toString(), buildMapAnswer(savedAnswers, firstAnswer))
                                "radio" -> answers.addProperty(key.toString(), firstAnswer.id)
                                "checkbox" -> answers.add(key.toString(), buildCheckboxAnswer(savedAnswers))
                            }
                        }
                    }
                }
            }
        }
        obj.add("answers", answers)
        return obj
    }
}
