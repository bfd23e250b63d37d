/*
 * Tests the follow function reached from Settings: listing, adding, renaming and deleting the
 * people who follow a student, each checked against the backend's externalDevices array, which the
 * app's requests change. The overview is opened through the nav controller; each screen the app
 * starts is caught with settle and started with follow(…, 0), which builds just that activity. Its
 * ViewModel is then driven directly, in place of typing into its fields. The overview's list is
 * measured and laid out by hand before its rows are read.
 */
package com.velsazo.mijnstucommapp.controller.screens.followfunction

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.FollowFunctionOverviewBinding2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.AppStart.top
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.followfunction.add_person.FollowFunctionAddPersonActivity
import com.velsazo.mijnstucommapp.controller.screens.followfunction.add_person.FollowFunctionAddPersonViewModel
import com.velsazo.mijnstucommapp.controller.screens.followfunction.add_person_login_code.FollowFunctionAddPersonLoginCodeActivity
import com.velsazo.mijnstucommapp.controller.screens.followfunction.overview.FollowFunctionOverviewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.velsazo.mijnstucommapp.controller.screens.followfunction.edit_person.FollowFunctionEditActivity
import com.velsazo.mijnstucommapp.controller.screens.followfunction.edit_person.FollowFunctionEditPersonViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BackendStandIn

/** J36: a student gives a parent access from Settings' follow function. */
@RunWith(RobolectricTestRunner::class)
class FollowFunctionJobTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own backend, which the After
     * hook stops.
     */
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    /**
     * Reads the backend's current data on each call, so it shows what the app's requests changed.
     */
    private fun devices() = backend.data().getAsJsonArray("externalDevices").map { it.asJsonObject }

    /** Opens the follow-function overview from Settings as its "external_access" row does. */
    private fun openOverview(): Pair<FragmentActivity, FollowFunctionOverviewFragment> {
        val main = AppStart.login("student", "student") as FragmentActivity
        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The pauses run the main looper in real time, 300 ms and then 1 s, so each destination
        // can show and load its data.
        nav.navigate(R.id.Settings)
        AppStart.pause(300)
        nav.navigate(R.id.action_Settings_to_FollowFunction)
        AppStart.pause()
        return main to AppStart.screen(main) as FollowFunctionOverviewFragment
    }

    /** The texts below v, hidden ones too. */
    private fun texts(v: View): List<String> = AppStart.views(v).filterIsInstance<TextView>().map { it.text.toString() }

    private fun names(fragment: FollowFunctionOverviewFragment): List<String> {
        val binding = DataBindingUtil.getBinding<FollowFunctionOverviewBinding2>(fragment.requireView())!!
        val list = binding.recyclerView
        // Measuring and laying the list out, here 1000 by 4000 pixels, makes it create its row
        // views; texts() then includes hidden texts, and empty ones are dropped.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }.filter { it.isNotEmpty() }
    }

    @Test
    fun aStudentSeesWhoFollowsThemAndAddsAPersonWhoseCodeShowsInTwoHalves() {
        val (main, overview) = openOverview()
        // The backend starts with one follower.
        assertEquals(listOf("Pat de Vries"), names(overview))

        val viewModel = ViewModelProvider(overview)[com.velsazo.mijnstucommapp.controller.screens.followfunction.overview.FollowFunctionOverviewViewModel::class.java]
        viewModel.onAddPersonClick()
        // With 0 hops, follow builds only the activity that the add click started.
        val add = AppStart.follow(AppStart.settle(main)!!, 0) as FollowFunctionAddPersonActivity
        val addModel = ViewModelProvider(add as ViewModelStoreOwner)[FollowFunctionAddPersonViewModel::class.java]
        addModel.addPerson()
        // With no name set, no screen opens: settle returns null once a dialog shows or 10 s pass
        // without a started activity, and the backend still has one device.
        assertNull(AppStart.settle(add))
        assertEquals(1, devices().size)

        addModel.newName.value = "Sam Jansen"
        addModel.addPerson()
        val codeScreen = AppStart.follow(AppStart.settle(add)!!, 0) as FollowFunctionAddPersonLoginCodeActivity
        // The login code is the security_token that the backend stored for the new person.
        val code = devices().single { it["name"].asString == "Sam Jansen" }["security_token"].asString
        val halves = listOf(R.id.ll_first_line_login_code, R.id.ll_second_line_login_code)
            .map { texts(codeScreen.findViewById(it)).joinToString("") }
        // The code shows in two lines: its first six characters, then the rest, so a 12-character
        // code splits 6 and 6.
        assertEquals(listOf(code.substring(0, 6), code.substring(6)), halves)
        val shown = AppStart.texts(codeScreen.window.decorView)
        // The assertion's message lists the shown texts.
        assertTrue(shown.toString(), shown.containsAll(listOf(R.string.follow_function_login_code_title, R.string.follow_function_login_code_button_done).map { codeScreen.getString(it) }))
    }

    @Test
    fun aPullToRefreshStaysOnTheOverviewAndListsAPersonAddedMeanwhile() {
        val (main, overview) = openOverview()
        // Adds a second follower to the backend after the overview has loaded.
        backend.data().getAsJsonArray("externalDevices").add(com.google.gson.JsonParser.parseString(
            """{"id": 2, "owner": "student", "name": "Sam Jansen", "security_token": "A1B2C3D4E5F6"}"""))
        AppStart.pullToRefresh(overview.requireView())
        AppStart.until({ names(overview).toString() }) { "Sam Jansen" in names(overview) }
        // The same fragment is still shown: the refresh did not navigate away.
        assertTrue(AppStart.screen(main) === overview)
    }

    /** The first person's card: the view of the list's first row that takes the taps. */
    private fun card(fragment: FollowFunctionOverviewFragment): View {
        val list = DataBindingUtil.getBinding<FollowFunctionOverviewBinding2>(fragment.requireView())!!.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        // The first view with a click listener in the first row, checking parents before children.
        return AppStart.find(list.getChildAt(0)) { it.hasOnClickListeners() }!!
    }

    @Test
    fun aFollowerIsRenamedFromTheirCardAndDeletedAfterTheLongPressDialogsConfirm() {
        val (main, overview) = openOverview()
        // the person's card is one row: icon, name, delete icon and chevron share its line
        val row = card(overview)
        val name = AppStart.views(row).single { it is TextView }
        // Counts the images whose vertical span overlaps the name's: a name at 100 px, 40 px high,
        // spans 100 to 140, so an icon at 110 px, 24 px high, overlaps it.
        assertEquals(3, AppStart.views(row).filter { it is android.widget.ImageView && top(it) < top(name) + name.height && top(name) < top(it) + it.height }.size)
        card(overview).performClick()
        // The click on the card starts the edit activity.
        val edit = AppStart.follow(AppStart.settle(main)!!, 0) as FollowFunctionEditActivity
        val editModel = ViewModelProvider(edit as ViewModelStoreOwner)[FollowFunctionEditPersonViewModel::class.java]
        editModel.name.value = "Pat Jansen"
        editModel.onSaveClicked()
        AppStart.pause()
        // single() also checks that the rename added no device.
        assertEquals("Pat Jansen", devices().single()["name"].asString)

        // performLongClick is true only when a listener handled the long press.
        assertTrue(card(overview).performLongClick())
        AppStart.pause(300)
        val dialog = AppStart.overlay(main)!!
        // The dialog's OK button, found in the dialog fragment's own view.
        AppStart.find(dialog.requireView()) { it is Button && it.text == main.getString(R.string.dialog_ok) }!!.performClick()
        AppStart.pause()
        assertEquals(emptyList<Any>(), devices())
    }
}
