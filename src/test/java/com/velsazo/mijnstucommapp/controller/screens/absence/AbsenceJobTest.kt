/*
 * Tests the sick report on the absence screen opened through More. A tap on the report button
 * raises a confirmation card, OK posts the report, and the backend's data must then hold exactly
 * one report for the user today; the report still shows after the screen is opened again. The
 * second test changes the role in the backend data after login and expects the screen to refuse
 * reporting. screen, texts and reportButton look only inside the navigation host, so the bottom
 * bar is never read.
 */
package com.velsazo.mijnstucommapp.controller.screens.absence

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BackendStandIn
import java.time.LocalDate
import java.time.ZoneOffset

/** J25: report sick from the absence screen, opened from the More menu. */
@RunWith(RobolectricTestRunner::class)
class AbsenceJobTest {

    private val backend = BackendStandIn().start()

    @After
    fun stopBackend() = backend.stop()

    /** Opens More and taps its absence item, as the menu does. */
    private fun openAbsence(main: Activity) {
        AppStart.openMore(main, R.id.Absence)
        AppStart.settle(main)
    }


    private fun screen(main: Activity) = AppStart.shownViews(main.findViewById(R.id.nav_host_fragment))
    private fun texts(main: Activity) = screen(main).filterIsInstance<TextView>().map { it.text.toString() }
    /**
     * The first shown MaterialButton is taken as the report button; null means the screen offers
     * none.
     */
    private fun reportButton(main: Activity) = screen(main).filterIsInstance<MaterialButton>().firstOrNull()

    @Test
    fun reportingSickAfterConfirmingPostsTheReportWhichShowsAgainOnReopening() {
        val main = AppStart.login("student", "student")
        openAbsence(main)
        assertEquals(main.getString(R.string.button_submit_absence), reportButton(main)!!.text.toString())
        reportButton(main)!!.performClick()
        AppStart.settle(main)
        val asked = AppStart.texts(AppStart.overlay(main)!!.requireView())
        assertTrue(asked.toString(), main.getString(R.string.absence_dialog_title) in asked && main.getString(R.string.absence_dialog_message) in asked)
        // the dialog lies on a surface of its own (the app's card background), its title above its message
        val dialog = AppStart.overlay(main)!!.requireView() as androidx.cardview.widget.CardView
        assertEquals(main.getColor(R.color.card_background), dialog.cardBackgroundColor.defaultColor)
        // y finds a dialog text by its string resource and gives its top, as AppStart.top gives
        // it; a smaller value lies higher on the card.
        val y = { id: Int -> AppStart.top(AppStart.shownViews(dialog).first { v -> v is TextView && v.text.toString() == main.getString(id) }) }
        assertTrue(y(R.string.absence_dialog_title) < y(R.string.absence_dialog_message))
        val ok = main.getString(R.string.dialog_ok)
        AppStart.shownViews(AppStart.overlay(main)!!.requireView()).first { it is TextView && it.text.toString() == ok }.performClick()
        AppStart.settle(main)

        val confirmed = main.getString(R.string.absence_confirmed)
        assertTrue(texts(main).toString(), confirmed in texts(main))
        // The stored date must equal the ISO year-month-day text of today in UTC. A count of
        // exactly 1 also proves the report was not posted twice.
        val today = LocalDate.now(ZoneOffset.UTC).toString()
        assertEquals(1, backend.data().getAsJsonArray("absenceReports").map { it.asJsonObject }
            .count { it["user"].asString == "student" && it["date"].asString == today })

        // Leaving for the Dashboard and opening absence again shows the confirmed text and the
        // missing button as they come from the stored report.
        main.findViewById<View>(R.id.Dashboard).performClick()
        AppStart.settle(main)
        openAbsence(main)
        assertTrue(texts(main).toString(), confirmed in texts(main))
        assertEquals(null, reportButton(main))
    }

    @Test
    fun whenTheBackendForbidsReportingTheScreenSaysSoAndOffersNoButton() {
        val main = AppStart.login("student", "student")
        // The role changes only after login, so the login is unaffected. users[0] is taken to be
        // the logged-in student.
        backend.data().getAsJsonArray("users")[0].asJsonObject.addProperty("role", "employee")
        openAbsence(main)
        assertTrue(texts(main).toString(), main.getString(R.string.absence_currently_not_possible) in texts(main))
        assertEquals(null, reportButton(main))
    }
}
