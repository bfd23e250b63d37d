/*
 * Builds a timetable wizard item from a JSON object: it reads the title directly, flattens the
 * options into key-value pairs, and parses the results as a list of search results using the list
 * type token. A fresh Gson is used rather than the passed context, so adapters registered on the
 * caller's Gson do not apply to these fields.
 */
package com.velsazo.mijnstucommapp.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.velsazo.mijnstucommapp.models.timetable.KeyValue
import com.velsazo.mijnstucommapp.models.timetable.SearchResult
import com.velsazo.mijnstucommapp.models.timetable.TimetableWizardItem

import java.lang.reflect.Type

class TimetableWizardItemDeserializer : JsonDeserializer<TimetableWizardItem> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): TimetableWizardItem {
        val jsonObject = json.asJsonObject
        val gson = Gson()
        val wizardItem = TimetableWizardItem()
        wizardItem.title = gson.fromJson(jsonObject["title"], String::class.java)
        val options = ArrayList<KeyValue>()
        // Options may be missing or null, in which case they are left unset; each option object may
        // hold several entries and each becomes its own key-value pair.
        if (jsonObject["options"] != null && !jsonObject["options"].isJsonNull) {
            val optionsJson = jsonObject.getAsJsonArray("options")
            for (i in 0 until optionsJson.size()) {
                val jsonObjectOption = optionsJson[i].asJsonObject
                for ((key, value) in jsonObjectOption.entrySet()) {
                    val kv = KeyValue()
                    kv.key = key
                    // Each value is read as a string, so a number 3 becomes "3"; a value that is
                    // an object or an array throws.
                    kv.value = value.asString
                    options.add(kv)
                }
            }
            wizardItem.options = options
        }
        // As with options, missing or null results leave the field unset.
        if (jsonObject["results"] != null && !jsonObject["results"].isJsonNull) {
            val results: ArrayList<SearchResult> = gson.fromJson(
                jsonObject.getAsJsonArray("results"),
                SearchResultListTypeToken().type
            )
            wizardItem.results = results
        }
        return wizardItem
    }

}
