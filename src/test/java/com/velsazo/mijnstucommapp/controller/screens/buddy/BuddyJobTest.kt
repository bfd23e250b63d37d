/*
 * Covers the buddy feature against the backend's JSON data on a tall phone screen. A beginner
 * lists buddies, opens one and connects, then mails, messages and reports them from the my buddy
 * screen. A master is blocked by an empty name, adds a camera photo, saves a profile and later
 * edits it. Screens are read through their data bindings and through the texts of the top window,
 * and shows and until poll with the view tree passed for a failure message. The test registers a
 * mail activity and answers the camera request itself with a bitmap.
 */
package com.velsazo.mijnstucommapp.controller.screens.buddy

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.view.View
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import app.databinding.BuddyProfileBinding
import app.databinding.MyBuddyBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonArray
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.buddy.beginner.BuddyDetailFragment
import com.velsazo.mijnstucommapp.controller.screens.buddy.beginner.mybuddy.MyBuddyFragment
import com.velsazo.mijnstucommapp.controller.screens.buddy.master.BuddyProfileFragment
import com.velsazo.mijnstucommapp.controller.screens.buddy.master.start.BuddyStartFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import standin.BackendStandIn

/** J31: a beginner finds, connects to and reports a buddy; a master creates and edits a buddy profile. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BuddyJobTest {
    /**
     * withoutPrompts is applied to the backend as it starts, before any login.
     */
    private val backend = AppStart.withoutPrompts(BackendStandIn().start())
    @After fun stopBackend() = backend.stop()


    private fun texts(a: Activity) = AppStart.texts(AppStart.topView(a))

    /**
     * Every given text must show at the same time; the tree lambda is passed to until alongside
     * the condition.
     */
    private fun shows(a: Activity, vararg text: String) =
        AppStart.until({ AppStart.tree(AppStart.topView(a)) }) { texts(a).containsAll(text.toList()) }

    /**
     * Each call takes the next started activity from the application's queue, so calls must follow
     * the taps in order.
     */
    private fun started(a: Activity): Intent = shadowOf(a.application).nextStartedActivity

    @Test
    fun aBeginnerConnectsToAListedBuddyMailsAndReportsThem() {
        // The phone number is added to the second buddy's profile before login; the message link
        // checked later expects it with its leading 0 replaced by 31.
        backend.data().getAsJsonArray("buddies")[1].asJsonObject.getAsJsonObject("profile").addProperty("telephone", "0612340000")
        val main = AppStart.login("student", "student").also { AppStart.closePrompts(it) }
        AppStart.tapMoreRow(main, main.getString(R.string.menu_buddy_beginner))
        shows(main, "Lisa Bakker", "Tom Visser")
        assertFalse(texts(main).contains("Noor Ali"))
        AppStart.tapText(main, "Tom Visser")
        shows(main, "ICT", "Gaming")
        assertTrue(AppStart.screen(main) is BuddyDetailFragment)
        assertEquals(texts(main).indexOf(main.getString(R.string.my_buddy_list_item_title_education)) + 1, texts(main).indexOf("ICT")) // label before value
        // single() fails if the detail screen shows any button besides connect.
        val connect = AppStart.shownViews(AppStart.screen(main)!!.requireView()).filterIsInstance<Button>().single()
        assertEquals(main.getString(R.string.buddy_detail_button_buddy), connect.text.toString())
        connect.performClick()
        shows(main, main.getString(R.string.buddy_overlay_connection_success))
        // The pairing is checked in the backend data right after the tap, before the success view
        // is closed.
        assertEquals(32, backend.data().getAsJsonObject("buddyPairs").get("student").asInt)
        AppStart.tapText(main, main.getString(R.string.buddy_overlay_connection_button))
        AppStart.until({ AppStart.tree(main.window.decorView) }) { AppStart.screen(main) is MyBuddyFragment && texts(main).contains("Tom Visser") }
        val my = DataBindingUtil.getBinding<MyBuddyBinding>(AppStart.screen(main)!!.requireView())!!
        // A compose activity with a mailto filter is registered so that the avatar's mailto intent
        // resolves in the package manager.
        val mail = ComponentName("mail.app", "mail.app.Compose")
        shadowOf(main.packageManager).addActivityIfNotPresent(mail)
        shadowOf(main.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        // the mail and WhatsApp pictures show whole, each with a picture of its own
        assertTrue(listOf(my.avatar, my.icon).all { it.drawable != null && AppStart.wholeInWindow(it) })
        // Different constant states mean the two images are not the same drawable.
        assertTrue(my.avatar.drawable.constantState != my.icon.drawable.constantState)
        my.avatar.performClick()
        assertEquals("mailto:tom@student.example.org", started(main).dataString)
        my.icon.performClick()
        // The second started intent must carry the phone number in international form, built from
        // the profile's 0612340000.
        assertEquals("https://wa.me/31612340000", started(main).dataString)
        val report = my.header.findViewById<View>(R.id.custom_header_right_icon)
        assertEquals(listOf(true, true, true), listOf(my.avatar, my.icon, report).map { it.isShown })
        report.performClick()
        AppStart.until { AppStart.overlay(main) != null }
        // the report dialog: on a card of its own, its title above its message
        assertTrue(AppStart.find(AppStart.topView(main), CardView::class.java)!!.isShown)
        // The title's index must be 0 or more and below the message's index, so a missing title
        // fails as well as a misplaced one.
        assertTrue(texts(main).toString(), texts(main).indexOf(main.getString(R.string.my_buddy_report_title)) in 0 until texts(main).indexOf("Report Tom Visser?"))
        AppStart.tapText(main, main.getString(R.string.dialog_ok))
        AppStart.until { backend.data().getAsJsonArray("buddyReports").size() == 1 }
        val sent = backend.data().getAsJsonArray("buddyReports")[0].asJsonObject
        assertEquals(32, sent.get("id").asInt)
        assertTrue(sent.get("description").asString.isNotBlank())
    }

    /**
     * Each field is focused, filled and left, in that order, as a user would do it.
     */
    private fun type(field: TextInputEditText, text: String) {
        field.requestFocus(); field.setText(text); field.clearFocus()
    }

    @Test
    fun aMasterIsRefusedAnEmptyNameThenCreatesAProfileWithAPhotoAndEditsIt() {
        // buddy_profile first in the menu, so the bottom bar holds it (as the start screen)
        val menu = backend.data().getAsJsonObject("config").getAsJsonObject("menu")
        // The modules array is rebuilt sorted on whether the name differs from buddy_profile.
        // false sorts before true and sortedBy is stable, so buddy_profile comes first and the
        // rest keep their order.
        menu.add("modules", JsonArray().apply { menu.getAsJsonArray("modules").sortedBy { it.asJsonObject["name"].asString != "buddy_profile" }.forEach(::add) })
        val main = AppStart.login("student", "student").also { AppStart.closePrompts(it) }
        AppStart.tapBottomBar(main, "Buddy profile")
        assertTrue(AppStart.screen(main) is BuddyStartFragment)
        assertTrue(texts(main).contains(main.getString(R.string.buddy_start_screen_text)))
        AppStart.tapText(main, main.getString(R.string.buddy_start_screen_button))
        AppStart.until { AppStart.screen(main) is BuddyProfileFragment && AppStart.screen(main)!!.view != null }
        val form = DataBindingUtil.getBinding<BuddyProfileBinding>(AppStart.screen(main)!!.requireView())!!
        // each field shows its label, in the order a user fills them, and the button its word
        assertEquals(listOf(R.string.buddy_profile_name_label, R.string.buddy_profile_email_label, R.string.buddy_profile_telephone_label,
            R.string.buddy_profile_course_label, R.string.buddy_profile_hobbies_label, R.string.buddy_profile_remarks_label).map { main.getString(it) },
            AppStart.shownViews(form.root).filterIsInstance<TextInputLayout>().map { it.hint.toString() })
        assertEquals(main.getString(R.string.action_save), form.button.text.toString())
        // the stand-in has no profile yet: an empty form
        AppStart.until { form.subtitleText.text == main.getString(R.string.buddy_add_photo) }
        type(form.inputField3, "sam@student.example.org")
        type(form.inputField6, "0644444444")
        type(form.inputField2, "ICT")
        type(form.inputField4, "Chess")
        // The name is emptied last; inputField5 goes with inputLayout4, as the error check after
        // it expects.
        type(form.inputField5, "")
        assertEquals(main.getString(R.string.buddy_profile_name_required), form.inputLayout4.error)
        assertFalse(form.button.isEnabled)
        // Clicking the disabled button must store nothing; the pause gives any request time to
        // reach the backend.
        form.button.performClick(); AppStart.pause(300)
        assertFalse(backend.data().getAsJsonObject("buddyProfiles").has("student"))

        type(form.inputField5, "Sam de Vries")
        assertEquals(null, form.inputLayout4.error)
        // a photo from the camera
        shadowOf(main.application.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        AppStart.tapText(main, main.getString(R.string.buddy_add_photo))
        AppStart.until { AppStart.overlay(main) != null }
        AppStart.tapText(main, main.getString(R.string.buddy_profile_use_camera))
        var capture: ShadowActivity.IntentForResult? = null
        // capture keeps the first started-for-result intent seen while polling, since reading the
        // shadow's queue takes the entry off it.
        AppStart.until { shadowOf(main).nextStartedActivityForResult?.also { capture = it } != null }
        assertEquals("android.media.action.IMAGE_CAPTURE", capture!!.intent.action)
        // The result carries a 40x40 bitmap under the data extra, as a thumbnail capture returns.
        shadowOf(main).receiveResult(capture!!.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)))
        AppStart.until { form.button.isEnabled && form.subtitleText.text == main.getString(R.string.buddy_edit_photo) }
        form.button.performClick()
        AppStart.until { backend.data().getAsJsonObject("buddyProfiles").has("student") }
        val created = backend.data().getAsJsonObject("buddyProfiles").getAsJsonObject("student")
        assertEquals("Sam de Vries", created.get("name").asString)
        assertEquals("0644444444", created.get("telephone").asString)
        assertTrue(created.get("image_url").asString.isNotEmpty())

        // later: the start screen opens the stored profile, and a change updates it
        AppStart.tapMoreRow(main, "Settings")
        AppStart.tapBottomBar(main, "Buddy profile")
        AppStart.until { AppStart.screen(main) is BuddyProfileFragment && AppStart.screen(main)!!.view != null }
        val again = DataBindingUtil.getBinding<BuddyProfileBinding>(AppStart.screen(main)!!.requireView())!!
        AppStart.until({ AppStart.tree(main.window.decorView) }) { again.inputField5.text.toString() == "Sam de Vries" }
        type(again.inputField4, "Chess and go")
        again.button.performClick()
        AppStart.until { backend.data().getAsJsonObject("buddyProfiles").getAsJsonObject("student").get("hobbies").asString == "Chess and go" }
        // The edit must update the existing entry: exactly one buddy in the list belongs to
        // student after the save.
        assertEquals(1, backend.data().getAsJsonArray("buddies").count { it.asJsonObject.get("user")?.asString == "student" })
    }
}
