/*
 * Holds the state of the contact-me form and sends it for the current match. A single
 * VacancyContact LiveData is the form's model. selectContactType rebuilds its contact from the
 * phone or email LiveData for the chosen type, and updateContactField patches its data or
 * appointment preference as fields lose focus. submitEnabled combines that model with the opt-in
 * flag. contactTypeIndex stores the chosen type's position in the configured list (1 phone, 2
 * email, 3 WhatsApp) and picks the validity rule, while submitContact reports its outcome through
 * loading, tabSelection and a modal dialog.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.detail.contact

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repository.TalentRepository
import app.bindingadapters.NavigationViewModel
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderTalent
import com.velsazo.mijnstucommapp.models.fields.Fields
import com.velsazo.mijnstucommapp.models.fields.ValidField
import com.velsazo.mijnstucommapp.models.talent.AppointmentPreference
import com.velsazo.mijnstucommapp.models.talent.Contact
import com.velsazo.mijnstucommapp.models.talent.ContactTypes
import com.velsazo.mijnstucommapp.models.talent.IDName
import com.velsazo.mijnstucommapp.models.talent.Match
import com.velsazo.mijnstucommapp.models.talent.VacancyContact
import data.resource.ApiResult
import livedata.LiveDataUtils
import dialog.DialogConfig

class TalentContactMeViewModel : NavigationViewModel() {
    private val repository: TalentRepository = TalentRepository()
    private val configProvider: ConfigProviderTalent = ConfigProviderTalent()
    /**
     * Set by the activity. submitContact asserts both it and its id non-null.
     */
    private var match: Match? = null

    // Contact form state
    val phoneNumber = MutableLiveData<String?>()
    val email = MutableLiveData<String?>()
    val optInShareData = MutableLiveData<Boolean?>()

    /**
     * Read once at construction. selectContactType matches appointmentPreferenceName against this
     * copy by position.
     */
    private val appointmentPreferences: List<String> = configProvider.getAppointmentPreferences()
    /**
     * Starts with the UNKNOWN contact type and no data. The value is set here and the copies below
     * keep it non-null, which the non-null assertions in updateContactField and submitContact rely
     * on.
     */
    private val vacancyContact =
        MutableLiveData(
            VacancyContact(
                Contact(IDName(ContactTypes.UNKNOWN.value, ContactTypes.UNKNOWN.name)),
                null,
            ),
        )
    /**
     * -1 means no recognised type. Any other value is the index into
     * configProvider.getContactTypes().
     */
    val contactTypeIndex = MutableLiveData(-1)
    val contactTypeName = MutableLiveData<String?>()
    private val appointmentPreferenceName = MutableLiveData<String?>()

    // If submit of contact me is enabled
    private fun isSubmitEnabled(vacancyContact: VacancyContact?, optInShareData: Boolean?): Boolean {
        // If we don't show shouldShowToggleOptInShareData, always set to true
        var shouldOptInShareData = true
        // Opt-in is required only when the toggle is configured to be shown.
        if (configProvider.shouldShowToggleOptInShareData()) {
            shouldOptInShareData = optInShareData == true
        }

        // Any other index, including -1, leaves validMethod false, so submit stays disabled.
        var validMethod = false
        if (vacancyContact?.contact != null) {
            // WhatsApp needs non-blank data of at least 10 characters. A 10-digit number passes; a
            // 9-digit number fails.
            if (contactTypeIndex.value == 3) {
                validMethod =
                    vacancyContact?.contact?.data != null &&
                    !vacancyContact?.contact?.data.isNullOrBlank() &&
                    vacancyContact?.contact?.data!!.length >= 10
            } else if (contactTypeIndex.value == 1) {
                // Phone uses the same length rule and also needs an appointment preference.
                validMethod =
                    vacancyContact?.contact?.data != null &&
                    !vacancyContact?.contact?.data.isNullOrBlank() &&
                    vacancyContact?.contact?.data!!.length >= 10 &&
                    vacancyContact?.appointmentPreference != null
            } else if (contactTypeIndex.value == 2) {
                // Email must match the platform's Patterns.EMAIL_ADDRESS.
                validMethod =
                    !vacancyContact?.contact?.data.isNullOrBlank() && Patterns.EMAIL_ADDRESS
                        .matcher(vacancyContact?.contact?.data!!).matches()
            }
        }
        return shouldOptInShareData && validMethod
    }

    /**
     * As a custom getter, every read calls LiveDataUtils.combine again instead of reusing one
     * instance. The lambda applies isSubmitEnabled to the two source values.
     */
    val submitEnabled: LiveData<Boolean?>
        get() =
            LiveDataUtils.combine(vacancyContact, optInShareData) {
                    vacancyContact: VacancyContact?,
                    optInShareData: Boolean?,
                ->
                isSubmitEnabled(vacancyContact, optInShareData)
            }

    fun getAppointmentPreferences(): List<String> = appointmentPreferences

    fun getAppointmentPreferenceName(): MutableLiveData<String?> = appointmentPreferenceName

    fun setMatch(match: Match?) {
        this.match = match
    }

    /**
     * Maps each of the match's contact type ids to the configured label at that index and drops
     * empty results. Example: with four configured labels and ids [1, 2, 5], id 5 becomes "" and
     * is filtered out, leaving two labels. A null match or a null type list gives an empty list.
     */
    fun getContactTypeLabels(match: Match?): List<String> {
        val configuredContactTypes = configProvider.getContactTypes()

        return match?.contactTypes?.map { contactType ->
            if (contactType.id < configuredContactTypes.size) {
                configuredContactTypes[contactType.id]
            } else {
                ""
            }
        }?.filter { str -> str.let { it.isNotEmpty() } } ?: emptyList()
    }

    // Update form with the input of a validated field
    fun updateContactField(validField: ValidField) {
        // Phone and email both overwrite contact.data. copy keeps the contact type set by
        // selectContactType.
        when (validField.field) {
            Fields.PHONE_NUMBER ->
                vacancyContact.value =
                    vacancyContact.value?.copy(
                        contact =
                            vacancyContact.value!!.contact.copy(
                                data = validField.textInput.toString(),
                            ),
                    )

            // The preference id is the text's index in a freshly read configured list, so the
            // third entry gives 2. Text that is not in the list gives -1, which is passed on
            // unchanged.
            Fields.APPOINTMENT_PREFERENCE ->
                vacancyContact.value =
                    vacancyContact.value?.copy(
                        appointmentPreference =
                            AppointmentPreference.getTalentIDNameById(
                                configProvider.getAppointmentPreferences()
                                    .indexOf(validField.textInput.toString()),
                            ),
                    )

            Fields.EMAIL ->
                vacancyContact.value =
                    vacancyContact.value?.copy(
                        contact =
                            vacancyContact.value!!.contact.copy(
                                data = validField.textInput.toString(),
                            ),
                    )
            else -> {}
        }
    }

    /*
    Change contact-me form to selected:
        - Phone
        - WhatsApp
        - Email
     */
    fun selectContactType(selectedMethod: String?) {
        // A null or unknown name yields -1.
        val methodIndex = configProvider.getContactTypes().indexOf(selectedMethod)
        contactTypeIndex.value = methodIndex
        // Any other index, including -1, leaves vacancyContact untouched and sets contactTypeIndex
        // to -1.
        when (methodIndex) {
            1 -> {
                // Reads appointmentPreferenceName, which callers reach through
                // getAppointmentPreferenceName.
                val appointmentPreferenceIndex = appointmentPreferences.indexOf(
                    appointmentPreferenceName.value,
                )
                // The contact is rebuilt from the phoneNumber LiveData, so switching type replaces
                // any data stored earlier by updateContactField.
                vacancyContact.value =
                    vacancyContact.value?.copy(
                        contact =
                            Contact(
                                IDName(ContactTypes.PHONE.value, ContactTypes.PHONE.name),
                                phoneNumber.value,
                            ),
                        appointmentPreference =
                            AppointmentPreference.getTalentIDNameById(appointmentPreferenceIndex),
                    )
            }
            3 ->
                vacancyContact.value = vacancyContact.value?.copy(
                    contact = Contact(
                        IDName(ContactTypes.WHATS_APP.value, ContactTypes.WHATS_APP.name),
                        phoneNumber.value,
                    ),
                )
            2 ->
                vacancyContact.value = vacancyContact.value?.copy(
                    contact = Contact(
                        IDName(ContactTypes.EMAIL.value, ContactTypes.EMAIL.name),
                        email.value,
                    ),
                )
            else -> contactTypeIndex.value = -1
        }
    }

    /*
    Handles the result of submitContact: shows the call-me popup on success,
    otherwise shows an error message
     */
    private fun onContactResult(result: ApiResult<*>?) {
        // A null result is ignored.
        result?.let { theResult ->
            when {
                // Success is checked before error, so a successful response wins even when an
                // error is also set.
                theResult.response()?.isSuccessful == true -> {
                    showCallMePopup()
                    loading.value = false
                }
                theResult.error != null -> {
                    // The error message id is posted through tabSelection.
                    tabSelection.value = (R.string.error_occurred)
                    loading.value = false
                }
                else -> {
                    // With neither success nor an error, loading stays on.
                    loading.value = true
                }
            }
        }
    }

    /*
    Shows the call-me popup
     */
    private fun showCallMePopup() {
        // The popup's only button is OK, and its action runs onPopupConfirmed.
        val contactPopupConfig =
            DialogConfig().apply {
                setTitle(R.string.talent_detail_call_me_pop_up_title)
                setMessage(R.string.talent_detail_call_me_pop_up_text)
                setPositiveButton(R.string.dialog_ok)
                setPositiveAction { onPopupConfirmed() }
                isCancelable = false
            }

        // Shown by navigating to the ModalDialog destination with this config.
        navigateToScreen(R.id.ModalDialog, false, MODAL_DIALOG, contactPopupConfig)
    }

    /**
     * Called when OK is clicked on the call-me popup.
     */
    private fun onPopupConfirmed() {
        // Refreshes through the base view model once the user confirms.
        this.onRefresh()
    }

    // Submits the contact request for the current match; the appointment preference is only sent for phone contact
    fun submitContact() {
        // Set before the request. onContactResult clears it on success or error.
        loading.value = true
        // Only a phone contact keeps the appointment preference; WhatsApp and email send it as
        // null. copy() leaves the LiveData's own value unchanged.
        val contact =
            if (vacancyContact.value!!.contact.type?.id == ContactTypes.PHONE.value) {
                vacancyContact.value!!.copy()
            } else {
                vacancyContact.value!!.copy(appointmentPreference = null)
            }
        // The callback routes the request outcome to onContactResult.
        repository.submitVacancyContact(
            repository.getTalentHash(),
            this.match!!.id!!,
            contact,
            callback = {
                onContactResult(it)
            },
        )
    }

    /**
     * Lets the view show the opt-in toggle under the same rule that isSubmitEnabled applies.
     */
    fun shouldShowOptInShareData(): Boolean = configProvider.shouldShowToggleOptInShareData()

    fun setOptInShareData(selected: Boolean) {
        // Setting the opt-in also recomputes submitEnabled through the combined LiveData.
        optInShareData.value = selected
    }

    companion object {
        const val MODAL_DIALOG = "modal_dialog"
    }
}
