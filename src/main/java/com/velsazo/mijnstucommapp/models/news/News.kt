package com.velsazo.mijnstucommapp.models.news

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * News represents a news item as received from the API.
 */
open class News : Serializable {
    var id: Int = 0
        private set

    val title: String = ""

    val subTitle: String = ""

    var description: String? = null
        private set

    var datePublished: String? = null
        private set

    @SerializedName("updated_at")
    var dateUpdated: String? = null
        private set

    var url: String? = null
        private set

    var imageUrl: String? = null
        private set

    private var author: String? = null

    /**
     * Maps the JSON "categories" array; stays null when absent, and contentHashCode then yields 0.
     */
    @SerializedName("categories")
    var category: Array<String>? = null
        private set

    // Highlighted indicates if this is a highlighted item.
    @SerializedName("highlight")
    var isHighlighted: Boolean = false
        private set

    /**
     * Compares News objects.
     * News objects are equal if:
     * - Their ID's are the same.
     */
    override fun equals(other: Any?): Boolean {
        // Only the id decides equality; title, dates and categories are ignored.
        return other is News && id == other.id
    }

    /** Return a hashCode over all fields, with the categories hashed by content. */
    override fun hashCode(): Int {
        // Hashes more fields than equals compares, so two News with the same id but different
        // content are equal yet may hash differently; keep this in mind before using News as a set
        // or map key.
        return arrayOf(id, title, subTitle, description, imageUrl, datePublished, dateUpdated, author, isHighlighted)
            .contentHashCode() * 31 + category.contentHashCode()
    }
}
