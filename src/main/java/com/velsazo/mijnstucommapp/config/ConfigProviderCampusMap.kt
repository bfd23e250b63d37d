/*
 * Builds the campus building list by parsing a JSON string that FileLocalStorage reads from assets
 * with Gson. Each access re-reads and re-parses the string.
 */
package com.velsazo.mijnstucommapp.config

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velsazo.mijnstucommapp.models.campus_map.Building
import com.velsazo.mijnstucommapp.models.storage.FileLocalStorage

class ConfigProviderCampusMap: BaseConfigProvider() {

    val buildings: List<Building>
        get() {
            val campusMapJson = FileLocalStorage.getInstance().campusMapStringFromAssets
            // The anonymous TypeToken subclass keeps the generic List<Building> type at runtime,
            // so Gson can build Building objects instead of untyped maps.
            val type = object : TypeToken<List<Building>>() {

            }.type
            return Gson().fromJson(campusMapJson, type)
        }

    override fun moduleName(): String {
        return "campus"
    }
}
