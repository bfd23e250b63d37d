/*
 * Robolectric tests that drive the exam registration screen through its UI against a
 * BackendStandIn. Each test edits the backend's JSON through data() before open() logs in and
 * opens the screen from the More menu, so the screen's first load already sees the change. The
 * tests then poll the view tree with until() for the expected rows. Rows are keyed by the exam
 * code found among their texts, and a button counts only while visible. tapButtonOf watches the
 * view model's bundleEvent during the click, so it checks both the overlay shown and that exactly
 * one overlay was asked for. status() then reads the backend's stored state to confirm the request
 * reached it.
 */
package com.velsazo.mijnstucommapp.controller.screens.dralario

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.AppStart.top
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.dralario.detail.DralaRioDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import overlay.FullscreenOverlayState
import standin.BackendStandIn

/** J14: exam registration, reached from the More menu. */
@RunWith(RobolectricTestRunner::class)
class DralaRioJobTest {

    /**
     * A new BackendStandIn is started before each test and stopped after it, so one test's edits
     * to its data are never seen by the next.
     */
    private lateinit var backend: BackendStandIn
    private lateinit var main: Activity

    @Before
    fun start() {
        backend = AppStart.withoutPrompts(BackendStandIn().start())
    }

    /** Logs in and opens Exam registration from the More menu. */
    private fun open() {
        // open() must run before screen(), until(), rows() or tab(), since all of them read main.
        main = AppStart.login("student", "student")
        AppStart.openMore(main, R.id.DralaRio)
    }

    @After
    fun stop() = backend.stop()

    private fun screen(): Fragment = AppStart.screen(main)!!

    private fun until(condition: () -> Boolean) = AppStart.until({ AppStart.tree(AppStart.topView(main)) }, condition)

    /** The shown exam rows by exam code (the row's title). */
    private fun rows(): Map<String, View> {
        // The first RecyclerView found under the screen's root is taken as the exam list.
        val list = (screen().view!! as ViewGroup).let { root -> AppStart.find(root, RecyclerView::class.java)!! }
        // Each row is keyed by its first text that is one of the known codes. Rows with no such
        // text get "" and are dropped. childCount counts only laid-out rows, so exams below the
        // screen are missing, which is why the five-exam test runs on a 2000dp-tall screen.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { row -> AppStart.texts(row).firstOrNull { it in listOf("PRG2", "DB1", "STA1", "ETH1", "ALG1", "NET1") } ?: "" }.filterKeys { it.isNotEmpty() }
    }

    /**
     * Returns null both when the row has no Button and when its Button is hidden, so a null check
     * covers both cases.
     */
    private fun button(row: View): Button? = AppStart.find(row, Button::class.java)?.takeIf { it.visibility == View.VISIBLE }

    /** Selects the tab once the loads the screen started (on creation and on resume) have answered: a later answer would overwrite the tab's list. */
    private fun tab(position: Int) {
        AppStart.pause(1500)
        // Tab 0 is the full list of open exams and tab 1 the user's own registrations, as the
        // tests below use them.
        AppStart.find(screen().view!!, TabLayout::class.java)!!.getTabAt(position)!!.select()
    }

    /**
     * Reads examStatus.student.<exam id> and yields null if any level is missing. The tests expect
     * 3 after a registration and 2 after a deregistration.
     */
    private fun status(exam: String): Int? = backend.data().getAsJsonObject("examStatus")
        ?.getAsJsonObject("student")?.get(exam)?.asInt

    /** Taps the row's button and returns the result overlay's description; the view model asks for that one overlay only. */
    private fun tapButtonOf(code: String): Int {
        val asked = mutableListOf<Int>()
        // Collects the subtitleRes of every FullscreenOverlayState posted on bundleEvent, whatever
        // overlay the screen ends up showing.
        val record = Observer<Bundle> { b -> (b?.getSerializable("fullscreen_overlay") as? FullscreenOverlayState)?.let { asked += it.subtitleRes } }
        // observeForever needs no lifecycle owner, so it records even while an overlay covers the
        // screen. It is removed again before returning.
        val viewModel = ViewModelProvider(screen())[DralaRioViewModel::class.java].also { it.bundleEvent.observeForever(record) }
        button(rows()[code]!!)!!.performClick()
        until { AppStart.overlay(main) != null }
        val overlay = AppStart.overlay(main)!!
        val state = overlay.requireArguments().getSerializable("fullscreen_overlay") as FullscreenOverlayState
        assertEquals(R.layout.exam_registration_overlay, state.layoutId)
        // its button has a word
        assertEquals(main.getString(R.string.dialog_ok), AppStart.find(overlay.requireView(), Button::class.java)!!.text.toString())
        // Dismissing and waiting until no overlay is left keeps the next tap from finding this
        // overlay instead of its own.
        overlay.dismiss()
        until { AppStart.overlay(main) == null }
        viewModel.bundleEvent.removeObserver(record)
        // A result posted twice would give [x, x] here and fail, which catches an overlay shown
        // again by a later reload.
        assertEquals(listOf(state.subtitleRes), asked)
        return state.subtitleRes
    }

    @Test
    fun withGroupedPeriodsEachStandInGroupHeadsItsExams() {
        // Set before open(), so the list's first load is already built with period groups.
        backend.data().getAsJsonObject("config").getAsJsonObject("exam_registration").getAsJsonObject("attributes")
            .addProperty("use_grouped_periods", true)
        open()
        // Flattens every row's texts in list order, keeping only the period headers and the exam
        // codes, so the order of headers and exams can be compared.
        fun shown() = AppStart.find(screen().requireView(), RecyclerView::class.java)!!.let { list -> (0 until list.childCount).flatMap { AppStart.texts(list.getChildAt(it)) }.filter { it in listOf("Period 2", "Period 3", "PRG2", "DB1", "STA1") } }
        // Waiting for all five entries keeps a half-bound list from being compared.
        until { screen() is DralaRioFragment && shown().size == 5 }
        assertEquals(listOf("Period 2", "PRG2", "DB1", "Period 3", "STA1"), shown())
    }

    @Test
    fun allListsTheOpenExamsMyListsTheUsersRegistrationsAndRegisteringAndUnregisteringChangeThem() {
        open()
        until { rows().keys == setOf("PRG2", "DB1", "STA1") }
        // Registering PRG2 sets status 3 on ex-1, so ex-1 is PRG2's id in the backend data.
        // Deregistering DB1 later leaves ex-2 at 2.
        assertEquals(R.string.exam_register_success_dialog_description, tapButtonOf("PRG2"))
        assertEquals(3, status("ex-1"))
        tab(1)
        // After the registration, tab 1 holds PRG2 beside DB1 and ETH1. The deregistration then
        // removes DB1 from the list.
        until { rows().keys == setOf("PRG2", "DB1", "ETH1") }
        assertEquals(R.string.exam_deregister_success_dialog_description, tapButtonOf("DB1"))
        assertEquals(2, status("ex-2"))
        until { rows().keys == setOf("PRG2", "ETH1") }
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun aRegistrationTheStandInRefusesAfterASuccessfulOneShowsTheFailureAndTheNextSuccessShowsOnce() {
        // The two added exams are deep copies of exams[0] with only their id and code changed, so
        // they behave like the first exam.
        val exams = backend.data().getAsJsonArray("exams")
        listOf("ex-5" to "ALG1", "ex-6" to "NET1").forEach { (id, code) ->
            exams.add(exams[0].deepCopy().asJsonObject.apply { addProperty("id", id); addProperty("code", code) }) }
        open()
        until { rows().keys.containsAll(setOf("PRG2", "ALG1", "NET1")) }
        assertEquals(R.string.exam_register_success_dialog_description, tapButtonOf("PRG2"))
        // registered elsewhere since the list was loaded: the stand-in refuses it
        backend.data().getAsJsonObject("examStatus").getAsJsonObject("student").addProperty("ex-5", 3)
        until { "ALG1" in rows() }
        // The failure must show, and tapButtonOf's single-request check proves the earlier success
        // overlay is not posted again with it.
        assertEquals(R.string.exam_register_fail_dialog_description, tapButtonOf("ALG1"))
        until { "NET1" in rows() }
        // A success right after a failure must again produce exactly one overlay.
        assertEquals(R.string.exam_register_success_dialog_description, tapButtonOf("NET1"))
    }

    @Test
    fun onlyExamsTheUserMayRegisterForOrLeaveOfferAButton() {
        open()
        until { rows().keys == setOf("PRG2", "DB1", "STA1") }
        assertTrue(button(rows()["PRG2"]!!) != null)
        assertEquals(null, button(rows()["STA1"]!!))
        // the chevron stands in its exam's row, above the row's button
        val chevron = rows()["PRG2"]!!.findViewById<View>(R.id.iv_exam_registration_chevron)
        // The chevron's bottom edge (top plus height) must not pass below the top of the row's
        // button.
        assertTrue(chevron.parent is androidx.constraintlayout.widget.ConstraintLayout && top(chevron) + chevron.height <= top(button(rows()["PRG2"]!!)!!))
        tab(1)
        until { "ETH1" in rows() }
        // registered, its registration period over: no deregister button either
        assertEquals(null, button(rows()["ETH1"]!!))
        assertTrue(button(rows()["DB1"]!!) != null)
    }

    @Test
    fun anExamsDetailShowsItsDateTimeLocationAndStatus() {
        open()
        until { "PRG2" in rows() }
        // The row's ConstraintLayout takes the tap that opens the exam's detail.
        AppStart.find(rows()["PRG2"]!!, androidx.constraintlayout.widget.ConstraintLayout::class.java)!!.performClick()
        // Waiting for the location text as well as the fragment type ensures the detail's data has
        // bound before it is read.
        until { screen() is DralaRioDetailFragment && AppStart.texts(screen().view!!).contains("Hall A") }
        val shown = AppStart.texts(screen().view!!)
        assertTrue(shown.toString(), shown.contains("Open"))
        // Start and end time must appear in the same text, not in two separate views.
        assertTrue(shown.toString(), shown.any { it.contains("09:00") && it.contains("12:00") })
    }
}
