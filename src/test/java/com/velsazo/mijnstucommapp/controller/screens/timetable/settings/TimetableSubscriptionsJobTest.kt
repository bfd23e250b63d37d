package com.velsazo.mijnstucommapp.controller.screens.timetable.settings

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import app.databinding.TimetableSettingsBinding
import androidx.lifecycle.ViewModelProvider
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.AppStart.top
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.timetable.CalendarDisplayType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.BackendStandIn

/** The timetable's settings (its header icon) for user demo, whose one subscription is Statistics (a tall screen shows all). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class TimetableSubscriptionsJobTest {

    private val backend = BackendStandIn().start()

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    fun stopBackend() = backend.stop()


    /**
     * Labels are searched in quotes, such as "\"Statistics\"", so that a course name does not also
     * match its events' names, such as Statistics lecture.
     */
    private fun shown(a: Activity) = AppStart.tree(AppStart.topView(a))

    private fun subscribed() = backend.data().getAsJsonObject("subscriptions").getAsJsonArray("demo").map { it.asJsonObject["id"].asString }

    /** The nearest view at or above the one showing this text that takes clicks (long clicks if [long]). */
    private fun tappable(a: Activity, text: String, long: Boolean = false): View {
        // Only a shown TextView whose text matches exactly is taken; if there is none, first()
        // throws.
        var v: View = AppStart.views(AppStart.topView(a)).first { it is TextView && it.isShown && it.text.toString() == text }
        // The label usually sits inside a row whose container holds the listener, so the loop
        // climbs parents until one qualifies; at the root the cast fails instead of returning.
        while (!(if (long) v.isLongClickable else v.hasOnClickListeners())) v = v.parent as View
        return v
    }

    /** The two views share a line: their heights overlap. */
    private fun sameLine(a: View, b: View): Boolean {
        // This is an overlap check with strict bounds. For example, a at 100 with height 40 and b
        // at 130 with height 20 overlap, since 100 < 150 and 130 < 140; b at 140 would only touch
        // a, which counts as not sharing a line.
        return top(a) < top(b) + b.height && top(b) < top(a) + a.height
    }

    /** The row showing this text has its chevron (its picture) on the label's line. */
    private fun chevronBesideLabel(a: Activity, text: String): Boolean = tappable(a, text).let { row ->
        sameLine(AppStart.views(row).first { it is TextView }, AppStart.views(row).first { it is android.widget.ImageView })
    }

    /**
     * Statistics lecture comes from demo's only subscription, so waiting for it means the
     * timetable has loaded before its header icon is tapped.
     */
    private fun timetableSettings(main: Activity) {
        AppStart.tapBottomBar(main, main.getString(R.string.menu_timetable))
        AppStart.until({ shown(main) }) { "\"Statistics lecture\"" in shown(main) }
        AppStart.screen(main)!!.requireView().findViewById<View>(R.id.custom_header_right_icon).performClick()
        AppStart.until({ shown(main) }) { AppStart.screen(main) is TimetableSettingsFragment && "\"Statistics\"" in shown(main) }
        // the screen's title and the free-days switch's label
        listOf(R.string.fragment_title_subscriptions, R.string.timetable_calendar_hide_schedule_free_days_text)
            .forEach { assertTrue("\"" + main.getString(it) + "\"" in shown(main)) }
    }

    private fun login(): Activity = AppStart.login("demo", "demo").also { main ->
        AppStart.closePrompts(main)
        AppStart.until({ shown(main) }) { AppStart.screen(main) != null }
    }

    @Test
    fun settingsListTheSubscriptionsRemovingOneAsksFirstThenItLeavesListAndTimetableAndTheDisplayChoicesOutliveARestart() {
        val main = login()
        timetableSettings(main)
        // Per the comments, the binding's switch hides free days and its first container selects
        // day view; both are tapped so the restart below can check that they were kept.
        val binding = DataBindingUtil.getBinding<TimetableSettingsBinding>(AppStart.screen(main)!!.requireView())!!
        binding.switchCompat.performClick() // hide free days (shown in week view)
        binding.firstContainer.performClick() // day view
        // A long click on the row, not a plain tap, asks to remove the subscription.
        tappable(main, "Statistics", long = true).performLongClick()
        AppStart.until({ shown(main) }) { AppStart.overlay(main) != null }
        // The dialog is open but unanswered, so the subscription must still be stored.
        assertEquals(listOf("course-sta1"), subscribed()) // asked first
        // the question lies on a surface of its own (the app's card background)
        assertEquals(main.getColor(R.color.card_background), (AppStart.overlay(main)!!.requireView() as androidx.cardview.widget.CardView).cardBackgroundColor.defaultColor)
        AppStart.tapText(main, main.getString(R.string.dialog_yes))
        AppStart.until({ shown(main) }) { AppStart.overlay(main) == null && "\"Statistics\"" !in shown(main) }
        assertEquals(emptyList<String>(), subscribed())
        main.onBackPressed()
        // Back on the timetable, the removed course's lessons must be gone too.
        AppStart.until({ shown(main) }) { AppStart.screen(main) !is TimetableSettingsFragment && "\"Statistics lecture\"" !in shown(main) }

        main.finish()
        // A new activity is launched and the view model is scoped to it, so the day view and
        // hidden free days must come from stored settings, not from memory.
        val again = AppStart.launch().also { AppStart.closePrompts(it); AppStart.until({ shown(it) }) { AppStart.screen(it) != null } }
        val settings = ViewModelProvider(again as androidx.lifecycle.ViewModelStoreOwner)[TimetableSettingsViewModel::class.java]
        assertEquals(CalendarDisplayType.DAY, settings.calendarDisplayType.value)
        assertEquals(true, settings.hideFreeDays.value)
    }

    @Test
    fun theWizardWalksTheStandInsStepsAndSubscribesToTheChosenTimetableWithItsOptions() {
        val main = login()
        timetableSettings(main)
        // On the settings screen the same header icon adds a subscription, and here it starts
        // another activity.
        AppStart.screen(main)!!.requireView().findViewById<View>(R.id.custom_header_right_icon).performClick()
        // Robolectric only records the intent; the wizard is then built from the intent's
        // component class and brought up with setup().
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val wizard = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup().get()
        AppStart.until({ shown(wizard) }) { "\"Choose your faculty\"" in shown(wizard) && "\"ICT\"" in shown(wizard) }
        tappable(wizard, "ICT").performClick()
        AppStart.until({ shown(wizard) }) { "\"Year 2\"" in shown(wizard) }
        tappable(wizard, "Year 2").performClick()
        AppStart.until({ shown(wizard) }) { "\"Programming 2\"" in shown(wizard) && "\"Databases\"" in shown(wizard) }
        assertTrue(chevronBesideLabel(wizard, "Programming 2"))
        tappable(wizard, "Programming 2").performClick()
        AppStart.until({ shown(wizard) }) { "\"Lectures\"" in shown(wizard) && "\"Labs\"" in shown(wizard) }
        val lectures = AppStart.views(AppStart.topView(wizard)).first { it is TextView && it.text.toString() == "Lectures" }
        // The row's only switch must sit on the Lectures line; turning it on leaves lectures as
        // the only option, which the check for ["lec"] below relies on.
        AppStart.views(lectures.parent as View).single { it is SwitchCompat }.also { assertTrue(sameLine(lectures, it)) }.performClick()
        wizard.findViewById<View>(R.id.custom_header_right_icon).performClick() // confirm the chosen options
        AppStart.until({ shown(wizard) }) { AppStart.overlay(wizard) != null }
        AppStart.tapText(wizard, wizard.getString(R.string.dialog_yes))
        AppStart.until({ shown(wizard) }) { "course-prg2" in subscribed() }
        assertEquals(listOf("lec"), backend.data().getAsJsonObject("subscriptions").getAsJsonArray("demo")
            .map { it.asJsonObject }.single { it["id"].asString == "course-prg2" }.getAsJsonArray("options").map { it.asString })

        wizard.finish()
        main.onBackPressed()
        AppStart.until({ shown(main) }) { "\"Programming 2 lecture\"" in shown(main) }
        // Labs were not chosen, so the new course's lab must not show on the timetable.
        assertFalse(shown(main), "\"Programming 2 lab\"" in shown(main))
        AppStart.screen(main)!!.requireView().findViewById<View>(R.id.custom_header_right_icon).performClick()
        AppStart.until({ shown(main) }) { AppStart.screen(main) is TimetableSettingsFragment && "\"Programming 2\"" in shown(main) }
    }

    @Test
    fun turningOffAnOptionOfASubscriptionInItsDetailHidesItsEvents() {
        // demo also follows Programming 2, both its lectures and its labs
        backend.data().getAsJsonObject("subscriptions").getAsJsonArray("demo").add(com.google.gson.JsonParser.parseString(
            """{"id": "course-prg2", "enabled": true, "removable": true, "options": ["lec", "lab"], "children": {}}"""))
        val main = login()
        timetableSettings(main)
        // the subscription's chevron stands in its label's row
        assertTrue(chevronBesideLabel(main, "Programming 2"))
        tappable(main, "Programming 2").performClick()
        AppStart.until({ shown(main) }) { AppStart.screen(main) is com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_detail.TimetableSubscriptionDetailFragment && "\"Labs\"" in shown(main) }
        // Tapping the Labs row turns that option off; the wait then requires the stored options to
        // be exactly ["lec"].
        tappable(main, "Labs").performClick()
        AppStart.until({ shown(main) }) { backend.data().getAsJsonObject("subscriptions").getAsJsonArray("demo").map { it.asJsonObject }
            .single { it["id"].asString == "course-prg2" }.getAsJsonArray("options").map { it.asString } == listOf("lec") }
        // The first back press leaves the detail screen and the second leaves the settings.
        main.onBackPressed()
        main.onBackPressed()
        AppStart.until({ shown(main) }) { "\"Programming 2 lecture\"" in shown(main) && "\"Programming 2 lab\"" !in shown(main) }
    }

    private fun openSearch(): Activity = login().also { main ->
        timetableSettings(main)
        // the settings' add button opens the search when the wizard is off (R.bool.timetable_wizard_active)
        androidx.navigation.fragment.NavHostFragment.findNavController(AppStart.screen(main)!!).navigate(R.id.action_TimetableSettings_to_TimetableSubscriptionSearch)
        // "Class" is the type dropdown's shown value, so seeing it means the search has opened.
        AppStart.until({ shown(main) }) { "\"Class\"" in shown(main) }
    }

    @Test
    fun aPullToRefreshKeepsTheSearchOpenAndItsBackArrowLeavesIt() {
        val main = openSearch()
        val search = AppStart.screen(main)!!
        AppStart.pullToRefresh(search.requireView())
        AppStart.pause()
        // The same instance is checked, not just the type, so a search that was rebuilt after the
        // refresh would fail.
        assertTrue(AppStart.screen(main) === search)
        search.requireView().findViewById<View>(R.id.custom_header_left_icon).performClick()
        AppStart.until({ shown(main) }) { AppStart.screen(main) is TimetableSettingsFragment }
    }

    @Test
    fun searchingATypeAndQueryListsTheStandInsMatchesAnEmptyQuerySendsNothingAndAMatchCanBeSubscribedTo() {
        val main = openSearch()
        AppStart.tapText(main, "Class") // the type dropdown
        // The dropdown opens a dialog outside the screen's view tree, so its Course entry is
        // looked up in the dialog's own window.
        var course: View = AppStart.views(android.app.Dialog::class.java.cast(org.robolectric.shadows.ShadowDialog.getLatestDialog()).window!!.decorView)
            .first { it is TextView && it.text.toString() == "Course" }
        while (!course.hasOnClickListeners()) course = course.parent as View
        course.performClick()
        // single() fails if the search ever shows more than one input.
        val query = AppStart.views(AppStart.screen(main)!!.requireView()).filterIsInstance<android.widget.EditText>().single()
        query.setText("a") // too short: nothing is sent
        // For example, "ta" occurs in Databases and Statistics but not in Programming 2 or ICT2A,
        // which is why the first two must show and the last two must not.
        query.setText("ta")
        AppStart.until({ shown(main) }) { "\"Databases\"" in shown(main) && "\"Statistics\"" in shown(main) }
        assertFalse(shown(main), "\"Programming 2\"" in shown(main) || "\"ICT2A\"" in shown(main))
        query.setText("")
        // Once the query is cleared, the earlier matches must leave the list.
        AppStart.until({ shown(main) }) { "\"Databases\"" !in shown(main) } // an empty query would match every course at the stand-in

        query.setText("data")
        AppStart.until({ shown(main) }) { "\"Databases\"" in shown(main) }
        assertTrue(chevronBesideLabel(main, "Databases"))
        tappable(main, "Databases").performClick()
        AppStart.until({ shown(main) }) { AppStart.overlay(main) != null }
        // The confirmation's card must use the app's card background color, the same check as for
        // the removal dialog.
        assertEquals(main.getColor(R.color.card_background), (AppStart.overlay(main)!!.requireView() as androidx.cardview.widget.CardView).cardBackgroundColor.defaultColor)
        AppStart.tapText(main, main.getString(R.string.dialog_ok))
        AppStart.until({ shown(main) }) { "course-db1" in subscribed() }
        // Adding the match returns to the settings, where the new subscription is listed.
        AppStart.until({ shown(main) }) { AppStart.screen(main) is TimetableSettingsFragment && "\"Databases\"" in shown(main) } // the search closes once added
        main.onBackPressed()
        // Leaving the settings, the timetable must include the new course's lecture.
        AppStart.until({ shown(main) }) { "\"Databases lecture\"" in shown(main) }
    }
}
