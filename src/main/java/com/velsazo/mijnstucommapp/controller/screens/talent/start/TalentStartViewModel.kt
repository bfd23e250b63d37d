/*
 * Decides where the talent start screen goes: straight to the talent screen or into the wizard. It
 * uses the loading, backEvent and navigateToScreen members of NavigationViewModel. The submit and
 * error LiveData are derived from online and from whether the repository reports the profile as
 * sent.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.start

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.velsazo.mijncheapp.R
import app.repository.TalentRepository
import app.bindingadapters.NavigationViewModel

class TalentStartViewModel : NavigationViewModel() {

    private val talentRepository = TalentRepository()

    fun navigateToTalent() {
        // Demo logins with a known cached flag skip the wizard. Otherwise loading is shown until
        // resumeNavigation clears it.
        if (isDemoLogin && fragmentOpenedViaBottomBar.value != null) navigateToScreen(R.id.Talent, fragmentOpenedViaBottomBar.value!!) else {
            loading.setValue(true)
            navigateToScreen(R.id.action_TalentStart_to_TalentWizard)
        }
    }

    fun resumeNavigation() {
        loading.setValue(false)
        if (talentRepository.isTalentProfileSentToApi && !isDemoLogin) {
            // True only when the flag is set and true. A null or false flag gives false, so
            // backEvent fires before the navigation.
            val isCachedOK = fragmentOpenedViaBottomBar.value != null && fragmentOpenedViaBottomBar.value!!
            if (!isCachedOK) backEvent.call()
            navigateToScreen(R.id.Talent, isCachedOK)
        }
    }

    /**
     * This is recomputed each time online emits. Submitting needs a connection and a
     * profile not yet submitted.
     */
    fun isSubmitEnabled(): LiveData<Boolean> = Transformations.map(online) { !isOffline() && !talentRepository.isTalentProfileSentToApi }

    fun hasError(): LiveData<Boolean> = Transformations.map(isSubmitEnabled()) { !it }

    /**
     * The no-internet message appears only while offline with the profile unsent. Any other case
     * gets the generic error.
     */
    fun getErrorMessage(): LiveData<Int> = Transformations.map(online) { if (isOffline() && !talentRepository.isTalentProfileSentToApi) R.string.no_internet_available else R.string.error_occurred }
}
