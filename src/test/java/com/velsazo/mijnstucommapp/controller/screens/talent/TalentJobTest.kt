package com.velsazo.mijnstucommapp.controller.screens.talent

import android.app.Activity
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import com.google.android.material.tabs.TabLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.repository.TalentRepository
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonParser
import com.google.android.material.textfield.TextInputEditText
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewFragment
import com.velsazo.mijnstucommapp.controller.screens.talent.start.TalentStartFragment
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.interests.TalentWizardStepInterestsFragment
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.location.TalentWizardStepLocationViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** J30: the talent wizard, its matches, a vacancy's detail, "contact me" and deleting the profile. */
@RunWith(RobolectricTestRunner::class)
class TalentJobTest {
    private val backend = AppStart.withoutPrompts(BackendStandIn().start())
    @After fun stopBackend() = backend.stop()


    private fun texts(a: Activity) = AppStart.texts(a.window.decorView)

    private fun tap(a: Activity, text: String) {
        val t = AppStart.shownViews(a.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text } ?: error("no \"$text\" in\n" + AppStart.tree(a.window.decorView))
        generateSequence(t as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        AppStart.pause(300)
    }

    /** The shown answer with this text and the chosen mark in its row (the row's picture). */
    private fun answer(a: Activity, text: String): Pair<TextView, ImageView> {
        val t = text(a, text)
        return t to AppStart.views(generateSequence(t as View) { it.parent as? View }.first { it.hasOnClickListeners() }).filterIsInstance<ImageView>().single()
    }

    /** The shown text view with this text. */
    private fun text(a: Activity, text: String) = AppStart.shownViews(a.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == text }

    /** True when the view stands on a white card (its nearest CardView has the card colour), not on the step's colour. */
    private fun onWhiteCard(v: View) = generateSequence(v.parent as? View) { it.parent as? View }.filterIsInstance<CardView>()
        .firstOrNull()?.cardBackgroundColor?.defaultColor == v.context.getColor(R.color.card_background)

    /** True when the inner view lies wholly within the outer one on the screen. */
    private fun within(inner: View, outer: View) = AppStart.left(inner) >= AppStart.left(outer) && AppStart.top(inner) >= AppStart.top(outer) &&
        AppStart.left(inner) + inner.width <= AppStart.left(outer) + outer.width && AppStart.top(inner) + inner.height <= AppStart.top(outer) + outer.height

    /** The step's next / confirm button (the last button on the screen). */
    private fun next(a: Activity) = AppStart.shownViews(a.window.decorView).filterIsInstance<Button>().last()

    @Test
    fun aNewUserAnswersTheWizardAndSeesTheMatchesBestFirst() {
        val main = AppStart.login("student", "student").also { AppStart.closePrompts(it) }
        AppStart.tapMoreRow(main, "Talent")
        AppStart.pause(1500)
        assertTrue(AppStart.screen(main) is TalentStartFragment)
        assertTrue(texts(main).toString(), texts(main).containsAll(listOf(R.string.talent_fragment_title_start, R.string.talent_start_screen_text, R.string.talent_start_screen_button).map { main.getString(it) }))
        next(main).performClick()
        val wizard = AppStart.follow(AppStart.settle(main)!!, 0)
        AppStart.pause(1500)
        val offline = wizard.getString(R.string.talent_wizard_placeholder_no_internet)
        assertFalse(texts(wizard).contains(offline)) // online: the step shows no offline text
        AppStart.tapText(wizard, "ICT") // the wizard moves on 100 ms later
        // the chosen answer shows its mark: a picture with a size beside its text; the other answer's mark is hidden
        val (ict, chosen) = answer(wizard, "ICT")
        assertTrue(chosen.isShown && chosen.drawable != null && chosen.width > 0 && chosen.height > 0)
        assertTrue(AppStart.top(chosen) < AppStart.top(ict) + ict.height) // beside its text, not below it
        assertFalse(answer(wizard, "Business").second.isShown)
        // the answers (chosen blue, unchosen black) stand on the step's white card, not on its colour
        assertTrue(onWhiteCard(ict) && onWhiteCard(text(wizard, "Business")))
        AppStart.pause(1500)
        assertFalse(next(wizard).isEnabled)
        // the select-all word taps its control: all chosen, then none
        AppStart.tapText(wizard, wizard.getString(R.string.talent_wizard_interests_select_all)); AppStart.pause(300)
        assertTrue(next(wizard).isEnabled)
        AppStart.tapText(wizard, wizard.getString(R.string.talent_wizard_interests_deselect_all)); AppStart.pause(300)
        assertFalse(next(wizard).isEnabled)
        tap(wizard, "Internship")
        assertTrue(onWhiteCard(text(wizard, "Internship")) && onWhiteCard(text(wizard, "Side job")))
        assertTrue(next(wizard).isEnabled)
        assertEquals(wizard.getString(R.string.next), next(wizard).text.toString())
        next(wizard).performClick(); AppStart.pause(1500)
        assertFalse(texts(wizard).contains(offline))
        // the interests step: search, pick an answer, then its next arrow (binding_3, the second clickable image)
        val interests = AppStart.screen(wizard)!!
        assertTrue(interests.toString(), interests is TalentWizardStepInterestsFragment)
        val search = AppStart.shownViews(interests.requireView()).filterIsInstance<EditText>().single()
        assertEquals(wizard.getString(R.string.talent_wizard_interests_subtitle), search.hint.toString())
        search.setText("Pro"); AppStart.pause(300)
        assertTrue(onWhiteCard(text(wizard, "Programming")))
        AppStart.tapText(wizard, "Programming"); AppStart.pause(300)
        // the chosen interest's name lies in its tap target: tapping it takes the interest out, then it is chosen again
        AppStart.tapText(wizard, "Programming"); AppStart.pause(300)
        assertFalse(texts(wizard).contains("Programming"))
        search.setText("Pro"); AppStart.pause(300)
        AppStart.tapText(wizard, "Programming"); AppStart.pause(300)
        AppStart.shownViews(interests.requireView()).filterIsInstance<ImageView>().filter { it.hasOnClickListeners() }[1].performClick(); AppStart.pause(1500)
        tap(wizard, "10 km")
        // each radius word stands on its circle picture (white on the chosen blue one, grey on a grey one), not on the step's colour
        for (km in listOf("10 km", "25 km")) text(wizard, km).let { l -> ((l.parent as ViewGroup).getChildAt(0) as ImageView).let { assertTrue(it.drawable != null && within(l, it)) } }
        val radii = wizard.findViewById<View>(R.id.ll_radius_options)
        assertTrue(AppStart.top(next(wizard)) >= AppStart.top(radii) + radii.height) // "Next" follows the radius choices
        assertFalse(next(wizard).isEnabled)
        // with location off, a touch on the location picture (the step is not searchable and has no map) asks to turn it on
        shadowOf(wizard.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val locate = AppStart.shownViews(wizard.window.decorView).single { it.contentDescription == wizard.getString(R.string.talent_location_use_current_location) } as ImageView
        assertTrue(locate.drawable != null && AppStart.wholeInWindow(locate))
        generateSequence(locate as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        AppStart.until({ AppStart.tree(AppStart.topView(wizard)) }) { AppStart.texts(AppStart.topView(wizard)).contains(wizard.getString(R.string.talent_location_dialog_title)) }
        AppStart.tapText(wizard, wizard.getString(R.string.dialog_cancel)); AppStart.pause(300)
        // the device's location fix, as the step's location callback passes it on
        ViewModelProvider(AppStart.screen(wizard)!!)[TalentWizardStepLocationViewModel::class.java].onLocationPicked(LatLng(52.37, 4.89))
        AppStart.pause(300)
        assertTrue(next(wizard).isEnabled)
        assertEquals(wizard.getString(R.string.talent_location_step_next), next(wizard).text.toString())
        next(wizard).performClick(); AppStart.pause(1500)
        assertTrue(texts(wizard).contains(wizard.getString(R.string.talent_wizard_my_preferences)))
        assertEquals(wizard.getString(R.string.talent_wizard_show_matches), next(wizard).text.toString())
        next(wizard).performClick(); AppStart.pause(1500)
        val hash = TalentRepository().getTalentHash()
        assertEquals(JsonParser.parseString("""{"1":1,"2":[4],"3":[6],"4":{"radius":8,"name":"","latitude":52.37,"longitude":4.89}}"""),
            backend.data().getAsJsonObject("talentProfiles").getAsJsonObject(hash).get("answers"))
        assertTrue(wizard.isFinishing)
        AppStart.screen(main)!!.onResume() // the start screen shows again when the wizard closes
        AppStart.pause(1500)
        assertTrue(AppStart.screen(main) is TalentOverviewFragment)
        val shown = texts(main)
        assertTrue(shown.toString(), shown.indexOf("Junior developer intern") in 0 until shown.indexOf("Backend engineer"))
        assertEquals(shown.indexOf("Junior developer intern") + 1, shown.indexOf("Acme BV | Amsterdam")) // a match's title above its subtitle
        assertFalse(shown.contains("Shop assistant"))
    }

    /** Taps the vacancy's "contact me" (its last button; the other applies on the website); returns the form. */
    private fun contactMe(main: Activity): Activity {
        AppStart.shownViews(main.findViewById(R.id.nav_host_fragment)).filterIsInstance<Button>().last().performClick()
        return AppStart.follow(AppStart.settle(main)!!, 0).also { AppStart.pause(500) }
    }

    @Test
    fun aMatchOpensItsVacancyContactMeSendsAndDeleteForgetsTheProfile() {
        val main = AppStart.login("student", "student").also { AppStart.closePrompts(it) }
        val hash = TalentRepository().getTalentHash()
        backend.data().getAsJsonObject("talentProfiles").add(hash, JsonParser.parseString("""{"answers":{"1":1,"2":[4],"3":[6]}}"""))
        AppStart.tapMoreRow(main, "Talent")
        AppStart.pause(1500)
        tap(main, "Junior developer intern")
        AppStart.pause(1500)
        assertTrue(texts(main).containsAll(listOf("Acme BV", "Build apps with our team.")))
        val tabs = AppStart.shownViews(main.window.decorView).filterIsInstance<TabLayout>().first()
        assertEquals(listOf(R.string.talent_detail_tab_function, R.string.talent_detail_tab_company).map { main.getString(it) },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // the function tab's values each follow their label, and the tab's page lies below the tab bar
        assertEquals(texts(main).indexOf(main.getString(R.string.talent_detail_vacancy_type)) + 1, texts(main).indexOf("internship"))
        val page = AppStart.shownViews(main.window.decorView).first { it is TextView && it.text.toString() == "Build apps with our team." }
        assertTrue(AppStart.top(page) >= AppStart.top(tabs) + tabs.height)
        tabs.getTabAt(1)!!.select(); AppStart.pause(300)
        assertTrue(texts(main).toString(), texts(main).contains("Software house"))
        assertEquals(texts(main).indexOf(main.getString(R.string.talent_detail_company_location)) + 1, texts(main).lastIndexOf("Amsterdam"))
        assertEquals(main.getString(R.string.talent_detail_contact_button), AppStart.shownViews(main.findViewById(R.id.nav_host_fragment)).filterIsInstance<Button>().last().text.toString())
        val contact = contactMe(main)
        assertTrue(texts(contact).contains(contact.getString(R.string.talent_detail_contact_me_text)))
        assertEquals(contact.getString(R.string.button_send), next(contact).text.toString())
        AppStart.shownViews(contact.window.decorView).filterIsInstance<AutoCompleteTextView>().first().setText("Email", false)
        AppStart.pause(300)
        assertTrue(texts(contact).contains(contact.getString(R.string.talent_detail_contact_share_information_title)))
        assertEquals(contact.getString(R.string.talent_detail_contact_email_hint), AppStart.shownViews(contact.window.decorView).filterIsInstance<com.google.android.material.textfield.TextInputLayout>().first { it.id == R.id.til_email }.hint.toString())
        val email = AppStart.shownViews(contact.window.decorView).filterIsInstance<TextInputEditText>().first()
        AppStart.shownViews(contact.window.decorView).filterIsInstance<SwitchCompat>().first().isChecked = true
        email.requestFocus(); email.setText("not-an-email"); email.clearFocus(); AppStart.pause(300)
        assertFalse(next(contact).isEnabled)
        assertTrue(texts(contact).toString(), texts(contact).contains(contact.getString(R.string.buddy_profile_email_invalid)))
        email.requestFocus(); email.setText("me@example.nl"); email.clearFocus(); AppStart.pause(300)
        assertTrue(next(contact).isEnabled)
        next(contact).performClick(); AppStart.pause(1500)
        // the pop-up reads true for an e-mail contact: its title above its message
        val popup = AppStart.texts(AppStart.topView(contact))
        assertTrue(popup.toString(), popup.indexOf(contact.getString(R.string.talent_detail_call_me_pop_up_title)) in 0 until popup.indexOf(contact.getString(R.string.talent_detail_call_me_pop_up_text)))
        val sent = backend.data().getAsJsonArray("talentContacts").single().asJsonObject
        assertEquals("501", sent.get("vacancyId").asString)
        assertEquals("me@example.nl", sent.getAsJsonObject("contact").get("data").asString)
        main.onBackPressed(); AppStart.pause(1000)
        main.findViewById<View>(R.id.custom_header_right_icon).performClick(); AppStart.pause(300)
        AppStart.tapText(main, main.getString(R.string.dialog_ok)); AppStart.pause(1500)
        assertFalse(backend.data().getAsJsonObject("talentProfiles").has(hash))
        assertTrue(AppStart.screen(main).toString(), AppStart.screen(main) is TalentStartFragment)
    }

    @Test
    fun contactMeRefusesABadPhoneNumber() {
        val main = AppStart.login("student", "student").also { AppStart.closePrompts(it) }
        backend.data().getAsJsonObject("talentProfiles").add(TalentRepository().getTalentHash(), JsonParser.parseString("""{"answers":{"1":2}}"""))
        AppStart.tapMoreRow(main, "Talent")
        AppStart.pause(1500)
        tap(main, "Shop assistant")
        AppStart.pause(1500)
        val contact = contactMe(main)
        AppStart.shownViews(contact.window.decorView).filterIsInstance<AutoCompleteTextView>().first().setText("Phone", false)
        AppStart.pause(300)
        AppStart.shownViews(contact.window.decorView).filterIsInstance<SwitchCompat>().first().isChecked = true
        val phone = AppStart.shownViews(contact.window.decorView).filterIsInstance<TextInputEditText>().first()
        phone.requestFocus(); phone.setText("12345"); phone.clearFocus(); AppStart.pause(300)
        assertFalse(next(contact).isEnabled)
        assertTrue(texts(contact).toString(), texts(contact).contains(contact.getString(R.string.talent_detail_contact_telephone_invalid)))
    }
}
