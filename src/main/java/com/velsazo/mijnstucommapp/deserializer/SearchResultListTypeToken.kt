package com.velsazo.mijnstucommapp.deserializer

import com.google.gson.reflect.TypeToken
import com.velsazo.mijnstucommapp.models.timetable.SearchResult

/**
 * Class needed to deserialize json array into list of custom class
 * This is needed when calling gson.fromJson()
 */
class SearchResultListTypeToken : TypeToken<List<SearchResult>>()
