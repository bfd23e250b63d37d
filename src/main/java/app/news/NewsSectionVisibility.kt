/*
 * Both default methods read one flag from the news config and treat a null config as false, so
 * image container and summary then stay hidden.
 */
package app.news

import com.velsazo.mijnstucommapp.config.ConfigProviderNews

/** Visibility of the image container and the summary of a news overview item. */
interface NewsSectionVisibility {
    fun shouldShowNews(config: ConfigProviderNews?): Boolean = config?.shouldShowNewsOverviewImages() == true

    fun shouldShowNewsSection(config: ConfigProviderNews?): Boolean = config?.shouldShowSubtitleInOverview() == true
}
