/*
 * Holds the match shown on the talent detail screen, either set directly or fetched by id from a
 * repository flow. Company logo, contact availability and detail rows are derived from it with
 * Transformations.map. Tab positions arriving through SelectionListener are stored in
 * selectedIndex. For demo logins, the apply and contact actions show a dialog offering email
 * instead. Otherwise, applying records a web contact with the repository and opens the apply URL.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.detail

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.bindingadapters.DetailItem
import app.bindingadapters.NavigationViewModel
import app.bindingadapters.SelectionListener
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.talent.AppointmentPreference
import com.velsazo.mijnstucommapp.models.talent.Contact
import com.velsazo.mijnstucommapp.models.talent.ContactTypes
import com.velsazo.mijnstucommapp.models.talent.IDName
import com.velsazo.mijnstucommapp.models.talent.Match
import com.velsazo.mijnstucommapp.models.talent.VacancyContact
import dialog.DialogConfig
import kotlinx.coroutines.launch
import app.repository.TalentRepository
import com.amulyakhare.textdrawable.TextDrawable
import app.util.CommonIntentsUtils
import app.util.FontUtils
import app.util.ResourcesUtils
import java.util.Locale

class TalentDetailViewModel(
    private val talentRepository: TalentRepository = TalentRepository()
) : NavigationViewModel(), SelectionListener {

    /**
     * Starts at index 0, the first tab.
     */
    private val selectedIndexSource = MutableLiveData(0)

    val selectedIndex: MutableLiveData<Int>
        get() = selectedIndexSource

    private val matchSource = MutableLiveData<Match>()
    val match: LiveData<Match> = matchSource


    /**
     * The initials are the first two characters of the company name, uppercased with Locale.ROOT,
     * so "acme" gives "AC". A missing name, or one shorter than two characters, gives empty text
     * on a round default_blue drawable.
     */
    private fun createCompanyLogo(match: Match?): Drawable {
        val companyInitials = match?.company?.name?.let { companyName ->
            if (companyName.length >= 2) {
                companyName.substring(0,2).uppercase(Locale.ROOT)
            }  else {
                ""
            }
        } ?: ""

        return TextDrawable.builder().beginConfig().bold()
            .fontSize(ResourcesUtils.getAppResources().getDimensionPixelSize(R.dimen.text_drawable_text_size))
            .useFont(FontUtils.getRegularTypeface())
            .endConfig()
            .buildRound(companyInitials, ResourcesUtils.getColor(R.color.default_blue))
    }

    /**
     * Each read of this getter builds a new mapped LiveData.
     */
    val companyLogo: LiveData<Drawable>
        get() = Transformations.map(match) { match ->
            createCompanyLogo(match)
        }

    val hasDirectContact: LiveData<Boolean>
        get() = Transformations.map(match) { match ->
            hasDirectContact(match)
        }

    /**
     * Returns true at the first contact type whose id is PHONE, EMAIL or WHATS_APP. The return
     * inside the inline forEach exits the whole function. A null match or a null type list gives
     * false.
     */
    private fun hasDirectContact(match: Match?): Boolean {
        return match?.contactTypes?.let { types ->
            types.forEach { type ->
                if (type.id == ContactTypes.PHONE.value
                    || type.id == ContactTypes.EMAIL.value
                    || type.id == ContactTypes.WHATS_APP.value
                )
                    return true
            }
            false
        } ?: false
    }

    /**
     * Decides at the first type whose id matches. For WEB it also requires a non-empty applyUrl,
     * so WEB with a null applyUrl gives false. Any other matched type gives true.
     */
    private fun hasContactType(contactType: Int, match: Match?): Boolean {
        return match?.contactTypes?.let { types ->
            types.forEach { type ->
                if (type.id == contactType) {
                    return type.id != ContactTypes.WEB.value || (
                            match.applyUrl?.length ?: 0
                            ) > 0
                }
            }
            false
        } ?: false
    }

    fun getHasContactType(contactType: Int): LiveData<Boolean> =
        Transformations.map(match) { match ->
            hasContactType(contactType, match)
        }

    /**
     * Shows the location only when both the company and the location are non-null. A match without
     * a company shows "-" even if it has a location.
     */
    fun getLocationInfo(match: Match?) = match?.company?.let {
        if (match.location != null) {
            DetailItem(
                R.string.talent_detail_company_location,
                match.location!!,
                R.drawable.ic_location_pin
            )
        } else {
            DetailItem(
                R.string.talent_detail_company_location,
                "-",
                R.drawable.ic_location_pin
            )
        }
    } ?: DetailItem(
        R.string.talent_detail_company_location,
        "-",
        R.drawable.ic_location_pin
    )


    /**
     * Shows the website when both the company and its website are non-null, otherwise "-".
     */
    fun getWebsiteInfo(match: Match?) = match?.company?.website?.let {
        DetailItem(
            R.string.talent_detail_company_website,
            match.company!!.website!!,
            R.drawable.ic_lessons
        )
    } ?: DetailItem(
        R.string.talent_detail_company_website,
        "-",
        R.drawable.ic_lessons
    )

    /**
     * The flow is collected in viewModelScope, so collection stops when the view model is cleared.
     * Success emissions replace the match. An error emission with a non-null error writes
     * error_occurred to tabSelection. All other emissions are ignored.
     */
    fun loadVacancy(id: String) = viewModelScope.launch {
        val loadingFlow = talentRepository.fetchMatch(id)
        loadingFlow.collect { match ->
            when {
                match.isSuccess() -> this@TalentDetailViewModel.matchSource.setValue(match.data)
                match.isError() -> match.error?.also {
                    tabSelection.setValue(R.string.error_occurred)
                }
            }
        }
    }

    fun applyForVacancy(applyUrl: String?) {
        if (isDemoLogin) {
            showDemoAppDialog()
        } else {
            // The WEB contact carries no data, and the appointment preference is NO_PREFERENCE.
            val webContact = Contact(
                IDName(
                    id = ContactTypes.WEB.value,
                    name = ContactTypes.WEB.name
                ),
                data = null
            )
            val vacancyContact = VacancyContact(
                webContact,
                AppointmentPreference.getTalentIDNameById(AppointmentPreference.NO_PREFERENCE.value)

            )
            // If there is no match or no id, sending is skipped. The URL is still opened in either
            // case.
            val matchId = match.value?.id?.toInt()
            matchId?.let {
                talentRepository.sendVacancyContact(
                    talentRepository.getTalentHash(),
                    matchId,
                    vacancyContact
                )
            }

            openUrl(applyUrl)
        }
    }

    fun openUrl(url: String?) {
        CommonIntentsUtils.openWebsiteInCustomTab(url)
    }

    fun setMatch(match: Match) {
        matchSource.setValue(match)
    }

    /**
     * Passes the current match under TALENT_MATCH. Nothing happens if no match has been loaded
     * yet.
     */
    fun onContactMeClicked() {
        if (isDemoLogin) {
            showDemoAppDialog()
        } else {
            match.value?.also { match ->
                navigateToScreen(
                    R.id.action_TalentDetail_to_TalentContactMe,
                    false,
                    "TALENT_MATCH",
                    match
                )
            }
        }
    }

    override fun onSelected(position: Int) {
        selectedIndexSource.setValue(position)
    }

    /**
     * The dialog config is passed to the modal dialog destination. Its positive action opens an
     * email to the general address.
     */
    private fun showDemoAppDialog() {
        val config = DialogConfig()
        config.setTitle(R.string.talent_detail_demo_app_dialog_title)
        config.setMessage(R.string.talent_detail_demo_app_dialog_description)
        config.setPositiveButton(R.string.talent_detail_demo_app_dialog_positive_button)
        config.setPositiveAction { sendEmail() }
        config.setNegativeButton(R.string.dialog_cancel)
        navigateToScreen(
            R.id.action_TalentDetail_to_ModalDialog,
            false,
            "modal_dialog",
            config
        )
    }

    private fun sendEmail() {
        CommonIntentsUtils.sendEmail(ResourcesUtils.getStringOrEmpty(R.string.general_email_address))
    }
}
