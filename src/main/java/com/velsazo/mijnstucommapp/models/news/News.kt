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

    /** Return a hashCode over the id, consistent with equals. */
    override fun hashCode(): Int {
        // Only the id is hashed, matching equals, so News with the same id hash alike
        // and can safely be used as a set or map key.
        return id.hashCode()
    }
}
