package com.velsazo.mijnstucommapp.controller.screens.buddy.master.start

import app.bindingadapters.NavigationViewModel
import com.velsazo.mijncheapp.R
import app.repository.BuddyRepository

/**
 * ViewModel van het Buddy-startscherm; beslist of naar het Buddy-profiel genavigeerd wordt.
 */
class BuddyStartViewModel : NavigationViewModel() {
    private val guard = BuddyRepository()

    /** Navigeert naar het Buddy-profiel. */
    fun navigateToProfile() {
        loading.setValue(true)
        navigateToScreen(R.id.action_BuddyStart_to_BuddyProfile)
    }

    /**
     * Navigeert naar het Buddy-profiel als de repository dat aangeeft.
     * Werd het fragment niet via de bottom bar geopend, dan gaat eerst het ververs-event af.
     */
    fun checkAndNavigate() {
        // Loading is cleared first so a flag left on by navigateToProfile does not persist when no
        // navigation follows.
        loading.setValue(false)

        // Navigation only happens when the repository reports the profile as sent; otherwise this
        // screen stays and loading remains off.
        val address = guard.isBuddyProfileSentToApi()
        if (address) {
            var offload = false
            // A missing bottom-bar flag counts as false, which triggers the refresh event and
            // passes false to navigateToScreen.
            if (fragmentOpenedViaBottomBar.value != null)
                offload = fragmentOpenedViaBottomBar.value!!
            if (!offload) {
                backEvent.call()
            }
            navigateToScreen(R.id.BuddyProfile, offload)
        }
    }
}
