/*
 * Decides whether dashboard news cards show images and subtitles; the subtitle rule defaults to
 * the news config's overview setting, and each implementation must supply the image rule.
 */
package newslist

import com.velsazo.mijnstucommapp.config.ConfigProviderNews

/** Visibility rules of the dashboard news cards. */
interface NewsSource {
    fun shouldShowNewsImages(config: ConfigProviderNews): Boolean

    fun shouldShowSubtitle(config: ConfigProviderNews): Boolean = config.shouldShowSubtitleInOverview()
}
