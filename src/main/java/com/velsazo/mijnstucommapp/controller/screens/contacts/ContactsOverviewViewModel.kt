/*
 * Loads contacts from a ContactRepository, splits them into a map keyed "person" and "department",
 * and publishes that map as contacts. Loading starts in init and again in onReady, and
 * dismissLoading starts a forced refresh. Each load mirrors the repository's LOADING status into
 * loading. A forever observer keeps offlineRetry in step with the map until onCleared removes it.
 * The other members read the map to build letter avatars, pick placeholder and empty-state values
 * together with online, and start email or dialer intents for contact types.
 */
package com.velsazo.mijnstucommapp.controller.screens.contacts

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import livedata.LiveDataUtils
import app.repository.ContactRepository
import app.resource.ResourceStatus
import app.util.CommonIntentsUtils
import app.util.FontUtils
import app.util.ResourcesUtils
import app.bindingadapters.NavigationViewModel
import com.amulyakhare.textdrawable.TextDrawable
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.contacts.Contact
import com.velsazo.mijnstucommapp.models.contacts.ContactType
import java.util.Locale

class ContactsOverviewViewModel : NavigationViewModel() {
    private val contactsMutable = MediatorLiveData<Map<String, List<Contact>>>()
    val contacts: LiveData<Map<String, List<Contact>>> = contactsMutable

    /**
     * This observer has no lifecycle owner because it is registered with observeForever, so only
     * the removal in onCleared detaches it.
     */
    private val contactsObserver = Observer { content: Map<String, List<Contact>> ->
        updateHasContacts(content)
    }

    private val contactSource: ContactRepository = ContactRepository()

    init {
        loadContacts(false)
        contacts.observeForever(contactsObserver)
    }

    override fun onReady() {
        loadContacts(false)
    }

    /**
     * Each call adds the newly returned LiveData as another mediator source. None is removed here,
     * so every added source keeps feeding contactsMutable.
     */
    private fun loadContacts(forceRefresh: Boolean) {
        loading.value = true

        val src = contactSource.getContacts(forceRefresh)
        contactsMutable.addSource(src) { resource ->
            loading.value = resource.status == ResourceStatus.LOADING
            val mutableList: MutableList<Contact> = mutableListOf()
            resource.data?.let { mutableList.addAll(it) }
            // Only a successful resource replaces the map. Loading and error emissions update
            // loading but keep the last map. A success with null data gives two empty lists.
            if (resource.isSuccess()) {
                // Contacts of any other type are dropped. For example, types person, department
                // and other give one person and one department.
                contactsMutable.value = mutableMapOf<String, List<Contact>>().apply {
                    put(
                        "person",
                        mutableList.filter { contact -> contact.type == "person" })
                    put(
                        "department",
                        mutableList.filter { contact -> contact.type == "department" })
                }
            }
        }
    }

    private fun updateHasContacts(content: Map<String, List<Contact>>) {
        // Every map set by loadContacts has both keys, so this is true after any successful load,
        // even when both lists are empty.
        offlineRetry.value = content.isNotEmpty()
    }

    val isContactListEmpty: LiveData<Boolean>
        get() = Transformations.map(contactsMutable) { items -> items.values.all { it.isEmpty() } }

    /**
     * A non-empty abbreviation is used first. Otherwise the avatar takes the name's first letter,
     * uppercased, plus every later uppercase letter. For example, "JanDeVries" becomes "JDV" and
     * "anna" becomes "A". If both are empty, the round badge has no text.
     */
    fun createAvatar(contact: Contact): Drawable {
        var textString = StringBuilder()
        if (!contact.abbreviation.isNullOrEmpty()) {
            textString = StringBuilder(contact.abbreviation)
            // Truncate abbreviation to 3 characters if longer
            if (textString.length > LETTERS_IN_ABBREVIATION) {
                textString =
                    StringBuilder(textString.substring(0, LETTERS_IN_ABBREVIATION))
            }
        } else if (contact.name.isNotEmpty()) {

            val contactName = contact.name

            textString = StringBuilder(contactName.substring(0, 1).uppercase(Locale.getDefault()))

            // Generate the rest from the contact letters
            for (i in 1 until contactName.length) if (contactName[i].isUpperCase()) textString.append(
                contactName.substring(i, i + 1)
            )
        }

        return TextDrawable.builder()
            .beginConfig()
            .bold()
            .fontSize(ResourcesUtils.getAppResources().getDimensionPixelSize(R.dimen.text_drawable_text_size))
            .useFont(FontUtils.getLightTypeface())
            .endConfig()
            .buildRound(textString.toString(), ResourcesUtils.getColor(R.color.default_blue))
    }

    private fun resolvePlaceholder(
        content: Map<String, List<Contact>>?, connected: Boolean?
    ): Int = if (connected!! || !content.isNullOrEmpty()) {
        R.string.fragment_my_contacts_placeholder_no_data_found
    } else {
        R.string.fragment_my_contacts_placeholder_no_internet
    }

    // The connection flag is not used; the offline state comes from the base view model
    private fun resolveEmptyState(content: Map<String, List<Contact>>?, connected: Boolean?) = when {
        // Unlike resolvePlaceholder, this checks the lists. When offline with no contacts the
        // result is NO_INTERNET, when online with no contacts it is NO_DATA, and otherwise it is
        // DONT_SHOW.
        isOffline() && content.orEmpty().values.all { it.isEmpty() } -> ConnectionState.NO_INTERNET
        content.orEmpty().values.all { it.isEmpty() } -> ConnectionState.NO_DATA
        else -> ConnectionState.DONT_SHOW
    }

    override fun dismissLoading() {
        empty.value = true
        // Unlike init and onReady, this passes forceRefresh true to the repository.
        loadContacts(true)
    }

    /**
     * Each call builds a new combined LiveData, so callers should observe the result they get
     * rather than call again.
     */
    fun getPlaceholderResId(): LiveData<Int> =
        LiveDataUtils.combine(contactsMutable, online, ::resolvePlaceholder)

    /**
     * A department counts as unnamed even when its name is filled in.
     */
    fun isUnnamedContact(contact: Contact) =
        contact.name.isEmpty() || isDepartment(contact)

    /**
     * Any type other than "person", including unknown ones, gets the department title.
     */
    fun getCardTitleRes(contactType: String) = when (contactType) {
        "person" -> R.string.contacts_card_persons_title
        else -> R.string.contacts_card_department_title
    }

    fun isDepartment(contact: Contact) = contact.type == "department"

    /**
     * One email intent is started for each matching type, passing that type's value.
     */
    fun openEmails(types: List<ContactType>) {
        types
            .filter { t -> hasContactOfType(t, "email") }
            .forEach { t ->
                run {
                    CommonIntentsUtils.sendEmail(t.value)
                }
            }
    }

    fun dialPhones(types: List<ContactType>) {
        types
            .filter { t -> hasContactOfType(t, "phone") }
            .forEach { t ->
                run {
                    // open dialer for each phone
                    CommonIntentsUtils.openPhoneDialer(t.value)
                }
            }
    }

    fun hasEmail(contactTypes: List<ContactType>) =
        contactTypes.any { t -> hasContactOfType(t, "email") }

    fun hasPhone(contactTypes: List<ContactType>) =
        contactTypes.any { t -> hasContactOfType(t, "phone") }

    /**
     * This is a substring match on the type's name, so any name containing the word matches, and a
     * null name never does.
     */
    private fun hasContactOfType(contactType: ContactType, type: String) =
        contactType.name.orEmpty().contains(type)

    val emptyState: LiveData<ConnectionState>
        get() = LiveDataUtils.combine(contactsMutable, online, ::resolveEmptyState)

    override fun onCleared() {
        super.onCleared()
        contactsMutable.removeObserver(contactsObserver)
    }

    companion object {
        private const val LETTERS_IN_ABBREVIATION = 3
    }
}
