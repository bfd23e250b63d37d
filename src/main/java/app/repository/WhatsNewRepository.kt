/*
 * Fetches feature highlights and passes to a callback those the user hasn't marked seen and whose
 * app version is not newer than the installed one. Seen ids and the first-run flag are kept in
 * SharedPreferencesLocalStorage. markWhatsNewSeen adds ids to that stored set, so later loads skip
 * those features.
 */
package app.repository

import data.resource.ApiResult
import app.util.PackageInfoUtils
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage
import com.velsazo.mijnstucommapp.models.whats_new.FeatureHighlight
import com.velsazo.mijnstucommapp.models.whats_new.Version

class WhatsNewRepository : BaseRepository() {
    fun interface WhatsNewCallback {
        fun onFeaturesLoaded(features: List<FeatureHighlight>)
    }

    fun loadWhatsNew(callback: WhatsNewCallback) {
        serviceD.whatsNew.enqueue { networkResponse ->
            filterNewHighlights(this, callback,
                networkResponse
            )
        }
    }

    private val seenWhatsNewIds: Set<String?>
        get() = SharedPreferencesLocalStorage.getInstance().getWhatsNewIds()

    /**
     * Returns false when the installed version is null or empty, which filters every feature out.
     * Otherwise it returns true when appVersion orders at or below currentVersion by Version's
     * comparison; for example, a feature for "2.3" is kept when "2.4" is installed.
     */
    private fun isVersionNotNewer(appVersion: String, currentVersion: String?): Boolean {
        if (currentVersion.isNullOrEmpty()) return false
        return Version(appVersion).compareTo(
            Version(currentVersion)
        ) <= 0
    }

    val isReturningUser: Boolean
        /** True when this is not the app's first run. */
        get() = !SharedPreferencesLocalStorage.getInstance().isFirstRun()

    fun markWhatsNewSeen(ids: Set<String?>) {
        SharedPreferencesLocalStorage.getInstance().addWhatsNewIds(ids)
    }

    /**
     * Runs in the network callback. When the response has no data the callback is not called at
     * all.
     */
    private fun filterNewHighlights(
        repository: WhatsNewRepository, callback: WhatsNewCallback,
        networkResponse: ApiResult<List<FeatureHighlight>>
    ) {
        val features = networkResponse.getData()
        if (features != null) {
            val seenIds = repository.seenWhatsNewIds

            val unseen: MutableList<FeatureHighlight> = ArrayList<FeatureHighlight>()
            for (feature in features) {
                // Ids are compared as strings because the stored set holds strings.
                if (!seenIds.contains(feature.id.toString())) {
                    unseen.add(feature)
                }
            }

            val filtered: MutableList<FeatureHighlight> = ArrayList<FeatureHighlight>()
            for (feature in unseen) {
                if (repository.isVersionNotNewer(
                        feature.appVersion,
                        PackageInfoUtils.versionName
                    )
                ) {
                    filtered.add(feature)
                }
            }

            // Hands the caller a fresh copy rather than the working list.
            callback.onFeaturesLoaded(ArrayList<FeatureHighlight>(filtered))
        }
    }
}
