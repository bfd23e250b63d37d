/*
 * Holds the feature highlights for the what's-new screen and maps each one to an icon by its
 * module name. On finish it records the highlights as seen and then leaves the screen.
 */
package com.velsazo.mijnstucommapp.controller.screens.whats_new

import androidx.lifecycle.MutableLiveData

import app.bindingadapters.NavigationViewModel
import app.repository.WhatsNewRepository

import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderMenuItems
import com.velsazo.mijnstucommapp.models.whats_new.FeatureHighlight

class WhatsNewViewModel : NavigationViewModel() {

    val highlights = MutableLiveData<List<FeatureHighlight>>()
    private val tracker = WhatsNewRepository()
    private val menuItems = ConfigProviderMenuItems()

    fun getHighlightIcon(item: FeatureHighlight) =
        menuItems.getIconFromModuleName(item.module)

    fun onFinished() {
        // With no highlights set, nothing is recorded; the ids are turned into strings and
        // gathered into a set, so duplicates collapse.
        highlights.value?.let { list ->
            tracker.markWhatsNewSeen(list.map { it.id.toString() }.toSet())
        }
        navigateUpToRootAndOpenScreen(R.id.Main)
        splashEvent.call()
    }
}
