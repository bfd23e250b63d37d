/*
 * Runs Robolectric tests for the student's support questions. openSupport logs in and opens the
 * More menu item R.id.TorvaLin, and card() finds a question's CardView by one of its texts. One
 * test checks each status's icon tint and follows a question's detail to its attachment in
 * FullscreenImageActivity. Another checks that the question form's back arrow closes it. The last
 * test sends a question with a category, a description and a gallery photo, then checks the stored
 * issue and reopens it from the reloaded list.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_support.overview

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.fullscreen_image.FullscreenImageActivity
import com.velsazo.mijnstucommapp.controller.screens.student_support.report_issue.TorvaLinReportIssueViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** J28: the student's support questions, opened from the More menu. */
@RunWith(RobolectricTestRunner::class)
class StudentSupportJobTest {

    private val backend = BackendStandIn().start()

    @After
    fun stopBackend() = backend.stop()

    /** The question card whose texts include the given one. */
    private fun card(main: Activity, text: String) = AppStart.shownViews(main.findViewById(R.id.nav_host_fragment))
        .filterIsInstance<CardView>().first { c -> AppStart.texts(c).contains(text) }

    /**
     * The user name doubles as the password; the default user already has questions in the backend
     * data.
     */
    private fun openSupport(user: String = "student"): Activity {
        val main = AppStart.login(user, user)
        AppStart.openMore(main, R.id.TorvaLin)
        // Lets the opened screen settle before tests query its views.
        AppStart.settle(main)
        return main
    }

    @Test
    fun listsTheQuestionsInTheirStatusColoursAndATapOpensTheDetailWhoseAttachmentOpensFullScreen() {
        val main = openSupport()
        val inProgress = card(main, "In progress")
        assertTrue(AppStart.texts(inProgress).toString(), "IT and Wi-Fi" in AppStart.texts(inProgress))
        // The status icon is the card's first ImageView, tinted with SRC_IN. PorterDuffColorFilter
        // equality compares colour and mode, so the exact colour is checked.
        assertEquals(PorterDuffColorFilter(Color.parseColor("#FB8C00"), PorterDuff.Mode.SRC_IN),
            AppStart.shownViews(inProgress).filterIsInstance<ImageView>().first().colorFilter)
        assertEquals(PorterDuffColorFilter(Color.parseColor("#43A047"), PorterDuff.Mode.SRC_IN),
            AppStart.shownViews(card(main, "Closed")).filterIsInstance<ImageView>().first().colorFilter)

        inProgress.performClick()
        AppStart.settle(main)
        assertTrue(AppStart.texts(main.findViewById(R.id.nav_host_fragment)).contains("No Wi-Fi in room B1.12"))
        // The attachment is taken to be the last clickable ImageView under the nav host.
        val image = AppStart.shownViews(main.findViewById(R.id.nav_host_fragment)).last { it.hasOnClickListeners() && it is ImageView }
        image.performClick()
        // settle returns the Intent that the tap started, and !! fails if the tap started nothing.
        val opened = AppStart.settle(main)!!
        assertEquals(FullscreenImageActivity::class.java.name, opened.component!!.className)
        // The URL is built from the backend's baseUrl plus the issue's image path.
        assertEquals(backend.baseUrl() + "/img/issue1.png", opened.extras!!.getString("image_url"))
    }

    /** Opens the question form from the empty list's card of user lisa, who has asked nothing yet. */
    private fun openQuestionForm(main: Activity): Activity {
        // A local function, so every poll queries the current views rather than a stale list.
        fun buttons() = AppStart.shownViews(main.findViewById(R.id.nav_host_fragment)).filterIsInstance<android.widget.Button>()
        // Exactly one button shows once the empty list has loaded, and that button is the ask
        // card's.
        AppStart.until { buttons().size == 1 } // the empty list's card, once the list has loaded
        val ask = buttons().single()
        assertEquals(main.getString(R.string.student_support_overview_ask_questions_card_button_text), ask.text.toString())
        // A height above zero shows the button was really laid out, not only attached.
        assertTrue(ask.height > 0)
        ask.performClick()
        // Follows the started intent into the question form activity.
        return AppStart.follow(AppStart.settle(main)!!)
    }

    @Test
    fun theQuestionFormsBackArrowLeavesIt() {
        val report = openQuestionForm(openSupport("lisa"))
        report.findViewById<android.view.View>(R.id.custom_header_left_icon).performClick()
        // The back arrow finishes the activity rather than navigating inside it.
        AppStart.until { report.isFinishing }
    }

    @Test
    fun aQuestionWithAPhotoFromTheGalleryIsSentOnlyWithADescriptionAndThenListedWithItsPhoto() {
        val main = openSupport("lisa")
        // Grants the read permission before the form opens, so the gallery path can run in the
        // test.
        shadowOf(main.application).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val report = openQuestionForm(main)
        // Reads the form's TorvaLinReportIssueViewModel from the activity's ViewModelStore to
        // check the categories it loaded.
        val form = ViewModelProvider(report as ViewModelStoreOwner)[TorvaLinReportIssueViewModel::class.java]
        assertEquals(listOf("IT and Wi-Fi", "Facilities", "Timetable"), form.categories.value!!.map { it.name })
        AppStart.tapText(report, report.getString(R.string.student_support_report_issue_no_category_selected)) // the chooser card opens the category list
        // Reads the private field categoryDialog by reflection, so renaming that field breaks this
        // test.
        val list = report.javaClass.getDeclaredField("categoryDialog").apply { isAccessible = true }.get(report) as android.app.Dialog
        assertTrue(list.isShowing && AppStart.find(list.window!!.decorView) { AppStart.texts(it) == listOf("IT and Wi-Fi") }!!.background != null) // its rows lie on a surface of their own
        AppStart.find(list.window!!.decorView) { AppStart.texts(it) == listOf("Facilities") }!!.performClick()
        AppStart.settle(report)
        // The last button is Send. With a category but no description or photo, it must be
        // disabled.
        val submit = AppStart.shownViews(report.window.decorView).filterIsInstance<android.widget.Button>().last()
        assertFalse(submit.isEnabled)
        assertEquals(report.getString(R.string.button_send), submit.text.toString())
        assertEquals(report.getString(R.string.student_support_report_issue_description_hint), AppStart.shownViews(report.window.decorView).filterIsInstance<android.widget.EditText>().first().hint.toString())

        AppStart.shownViews(report.window.decorView).filterIsInstance<android.widget.EditText>().first().setText("Door of C2.01 jams")
        AppStart.tapText(report, report.getString(R.string.student_support_report_issue_attachments_title))
        AppStart.settle(report)
        val gallery = report.getString(R.string.student_support_report_issue_use_gallery)
        // The attachment sheet appears as an overlay, and its gallery row starts the pick for a
        // result.
        AppStart.shownViews(AppStart.overlay(report)!!.requireView()).first { it is TextView && it.text.toString() == gallery }.performClick()
        AppStart.settle(report)
        val photo = android.net.Uri.parse("content://media/external/images/1")
        // Encodes an 8×8 PNG to serve as the picked photo's content.
        val png = java.io.ByteArrayOutputStream().also { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // Registers the bytes under the URI, so the form can open the photo through its
        // ContentResolver.
        shadowOf(report.contentResolver).registerInputStream(photo, java.io.ByteArrayInputStream(png.toByteArray()))
        // Delivers RESULT_OK with the URI to the activity that the gallery tap started for a
        // result. That pending intent must exist, or the call fails.
        shadowOf(report).receiveResult(shadowOf(report).nextStartedActivityForResult.intent, Activity.RESULT_OK, android.content.Intent().setData(photo))
        // Send is enabled only now, with both a description and a photo.
        assertTrue(submit.isEnabled)
        // the chosen photo shows with a control that removes it
        val delete = report.getString(R.string.access_content_description_icon_delete)
        AppStart.until { AppStart.shownViews(report.window.decorView).any { it.contentDescription == delete && AppStart.wholeInWindow(it) } }
        submit.performClick()
        AppStart.settle(report)

        assertTrue(AppStart.overlay(report) != null)
        val sentTexts = AppStart.texts(AppStart.topView(report)) // "Question sent" above its message
        // indexOf returns -1 when a text is missing, so this range requires both texts to be
        // present and the title before the description.
        assertTrue(sentTexts.toString(), sentTexts.indexOf(report.getString(R.string.student_support_report_issue_overlay_succes_title)) in 0 until sentTexts.indexOf(report.getString(R.string.student_support_report_issue_overlay_succes_description)))
        // Sent issues are stored per user under "issues"; single() fails on zero or on duplicate
        // matches.
        val sent = backend.data().getAsJsonObject("issues").getAsJsonArray("lisa").map { it.asJsonObject }
            .single { it["description"].asString == "Door of C2.01 jams" }
        assertEquals("Facilities", sent["title"].asString)
        assertEquals(1, sent.getAsJsonArray("attachments").size())

        // back on the overview (its onResume reloads), it lists the new question; its detail opens the photo
        ViewModelProvider(AppStart.screen(main)!!)[TorvaLinOverviewViewModel::class.java].refresh()
        // card() throws until the new question is listed, so runCatching turns that into "not
        // yet".
        AppStart.until({ AppStart.tree(main.window.decorView) }) { runCatching { card(main, "Facilities") }.isSuccess }
        card(main, "Facilities").performClick()
        AppStart.until({ AppStart.tree(main.window.decorView) }) { AppStart.texts(main.findViewById(R.id.nav_host_fragment)).contains("Door of C2.01 jams") }
        AppStart.shownViews(main.findViewById(R.id.nav_host_fragment)).last { it.hasOnClickListeners() && it is ImageView }.performClick()
        val opened = AppStart.settle(main)!!
        assertEquals(FullscreenImageActivity::class.java.name, opened.component!!.className)
        // The full-screen image must be the first attachment URL that the backend stored for this
        // issue.
        assertEquals(sent.getAsJsonArray("attachments")[0].asString, opened.extras!!.getString("image_url"))
    }
}
