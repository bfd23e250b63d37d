/*
 * Holds the shown buddy in a MediatorLiveData and derives from it the detail rows and the email
 * and telephone flags, so nothing emits until setBuddy is called. It also builds an initials
 * avatar and opens email and WhatsApp links. Reporting runs as a confirmation dialog whose OK
 * action calls the repository, and the result is fed back through buddyData as a source.
 */
package com.velsazo.mijnstucommapp.controller.screens.buddy.beginner.mybuddy

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import app.bindingadapters.DetailItem
import app.bindingadapters.NavigationViewModel
import dialog.DialogConfig
import app.repository.BuddyRepository
import app.resource.Resource
import app.resource.ResourceStatus
import app.util.CommonIntentsUtils
import app.util.FontUtils
import app.util.ResourcesUtils
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.buddy.Buddy
import java.util.Locale

class MyBuddyViewModel : NavigationViewModel() {

    companion object {
        private fun buildDetailItems(buddy: Buddy?): List<DetailItem> {
            val items = listOf(
                DetailItem(R.string.my_buddy_list_item_title_education, buddy?.profile?.education, R.drawable.ic_course),
                DetailItem(R.string.my_buddy_list_item_title_hobbies, buddy?.profile?.hobbies, R.drawable.ic_hobby),
                DetailItem(R.string.my_buddy_list_item_title_notes, buddy?.profile?.comments, R.drawable.ic_notes_detail)
            )

            // Rows with a null or blank value are dropped. A buddy with only hobbies filled in
            // yields one row, and a null buddy yields an empty list.
            return items.filter { !it.subTitle.isNullOrBlank() }
        }

        /**
         * Success navigates to R.id.Buddy, clears buddyData so the derived rows and flags reset,
         * and posts a success message id to tabSelection. RESPONSE posts the generic error id, and
         * any other status is ignored.
         */
        private fun handleReportResult(viewModel: MyBuddyViewModel, result: Resource<*>) {
            if (result.isSuccess()) {
                viewModel.navigateToScreen(R.id.Buddy)
                viewModel.buddyData.value = null
                viewModel.tabSelection.value = R.string.my_buddy_reported_successfully
            }
            else if (result.status == ResourceStatus.RESPONSE) {
                viewModel.tabSelection.value = R.string.error_occurred
            }
        }

        private fun confirmReport(viewModel: MyBuddyViewModel, buddy: Buddy) {
            viewModel.reportBuddy(buddy)
        }

        private fun hasEmail(buddy: Buddy?): Boolean {
            return !buddy?.profile?.email.isNullOrEmpty()
        }

        private fun hasTelephone(buddy: Buddy?): Boolean {
            return !buddy?.profile?.telephone.isNullOrEmpty()
        }
    }

    private val buddyRepository = BuddyRepository()
    private val buddyData = MediatorLiveData<Buddy?>()

    fun createAvatarDrawable(buddy: Buddy): Drawable {
        val textDrawable = StringBuilder()
        val name = buddy.profile.name

        // initials are the upper-case letters of the name
        if(!name.isNullOrEmpty()) {
            // Only upper-case letters are kept, so "Jan de Vries" gives "JV" and an all lower-case
            // name gives empty text.
            name.forEachIndexed { i, ch ->
                if(ch.isUpperCase()) {
                    textDrawable.append(name.substring(i, i+1).uppercase(Locale.ROOT))
                }
            }
        }

        // The font size is a dimension resource in pixels, and the initials are drawn bold on a
        // round default_blue background.
        return ResourcesUtils.getAppResources().getDimensionPixelSize(R.dimen.text_drawable_text_size).let {
            com.amulyakhare.textdrawable.TextDrawable.builder().beginConfig().bold().fontSize(it).useFont(FontUtils.getRegularTypeface()).endConfig()
                .buildRound(textDrawable.toString(), ResourcesUtils.getColor(R.color.default_blue))
        }
    }

    fun getDetailItems(): LiveData<List<DetailItem>> {
        return Transformations.map(buddyData) { buildDetailItems(it) }
    }

    fun observeHasEmail(): LiveData<Boolean> {
        return Transformations.map(buddyData) { hasEmail(it) }
    }

    fun observeHasTelephone(): LiveData<Boolean> {
        return Transformations.map(buddyData) { hasTelephone(it) }
    }

    fun copyEmail(buddy: Buddy) {
        CommonIntentsUtils.sendEmail(buddy.profile.email)
    }

    fun openWhatsApp(buddy: Buddy) {
        var number = ""
        // The first "0" becomes "31", so "0612345678" turns into "31612345678". With no telephone,
        // the URL is formatted with an empty number.
        buddy.profile.telephone?.let { number = it.replaceFirst("0", "31") }
        val url = "${ResourcesUtils.getFormattedString(R.string.whatsapp_url, number)}"
        CommonIntentsUtils.openWebsiteInCustomTab(url)
    }

    fun showReportDialog(buddy: Buddy) {
        val dialogConfig = DialogConfig().apply {
            setTitle(R.string.my_buddy_report_title)
            setMessage(ResourcesUtils.getFormattedString(R.string.my_buddy_report_description, buddy.profile.name.orEmpty()))
            setPositiveButton(R.string.dialog_ok)
            // The report is sent only when the user confirms with OK; no negative action is set.
            setPositiveAction { confirmReport(this@MyBuddyViewModel, buddy) }
            setNegativeButton(R.string.dialog_cancel)
        }
        navigateToScreen(R.id.ModalDialog, false, "modal_dialog", dialogConfig)
    }

    fun setBuddy(buddy: Buddy) {
        buddyData.value = buddy
    }

    private fun reportBuddy(buddy: Buddy) {
        // The repository result becomes a source of buddyData, so it is observed only while
        // buddyData has an active observer, and each call adds another source.
        buddyData.addSource(buddyRepository.reportBuddy(buddy.id, "Providing a reason is not supported yet")) { result -> handleReportResult(this@MyBuddyViewModel, result) }
    }
}
