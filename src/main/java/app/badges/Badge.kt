package app.badges

/**
 * Badge
 *
 * Class that represents a badge
 * with [moduleKey] (related module)
 * and [badgeCount].
 */
data class Badge(val moduleKey: String,
                 val badgeCount: Int?) {
    /** Returns string representation of this badge. */
    override fun toString(): String {
        // Spells out the same format as the data class default.
        return "Badge(moduleKey=$moduleKey, badgeCount=$badgeCount)"
    }
}
