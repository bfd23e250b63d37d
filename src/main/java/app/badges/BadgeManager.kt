package app.badges

import androidx.lifecycle.MutableLiveData
import app.util.satisfiesVersion
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage

/**
 * BadgeManager
 *
 * Singleton that can be used from anywhere in the app
 * to observe or update any badge
 * as [LiveData].
 */
class BadgeManager private constructor() {
    /**
     * The lazy delegate gives a single, thread-safe instance.
     */
    companion object {
        /** Uses lazy delegation to initialize the singleton */
        val instance: BadgeManager by lazy { Holder.instance }
    }

    /** Class used to initialize the singleton lazy */
    private object Holder {
        /** Instance of the singleton */
        val instance = BadgeManager()
    }

    /** List of badges (with one default notification center badge). */
    val badges = MutableLiveData(listOf(Badge("notification_center", null)))

    /** Returns true when this backend supports badges. */
    fun supportsBadges(): Boolean {
        val backendVersion = SharedPreferencesLocalStorage.getInstance().backendVersion
        // Badges require a backend version satisfying 1.51.0.
        return backendVersion.satisfiesVersion("1.51.0")
    }

    /** Sets given badge [b]. */
    fun setBadge(b: Badge) {
        updateBadge(b)
    }

    /**
     * Updates the list of badges.
     * This gives the badges that match the moduleKey of [b] the badgeCount of [b], or adds [b] when none match,
     * unless [shouldUpdate] is false and that badgeCount is 0.
     *
     * @param [b] Badge that's being updated.
     * @param [shouldUpdate] Boolean that states whether a badgeCount of 0 is applied too. (default: true)
     */
    fun updateBadge(b: Badge, shouldUpdate: Boolean = true) {
        // Skips only a zero count when shouldUpdate is false; every other count is applied.
        if (!(!shouldUpdate && b.badgeCount == 0)) {
            // Badges whose moduleKey differs are kept as they are, and a key not present is added.
            badges.value = badges.value?.let { list ->
                if (list.any { it.moduleKey == b.moduleKey }) {
                    list.map { if (it.moduleKey == b.moduleKey) Badge(it.moduleKey, b.badgeCount) else it }
                } else {
                    list + Badge(b.moduleKey, b.badgeCount)
                }
            }
        }
    }
}
