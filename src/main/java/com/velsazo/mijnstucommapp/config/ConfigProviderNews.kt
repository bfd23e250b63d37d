/*
 * Exposes two display flags of the news module: whether overview items show images and whether
 * they show subtitles.
 */
package com.velsazo.mijnstucommapp.config

class ConfigProviderNews : BaseConfigProvider() {

    fun shouldShowNewsOverviewImages(): Boolean =
        getBooleanWithVisibilityCheck("showImagesInOverview")

    fun shouldShowSubtitleInOverview(): Boolean =
        getBooleanWithVisibilityCheck("showSubtitleInOverview")

    override fun moduleName(): String = "news"

}
