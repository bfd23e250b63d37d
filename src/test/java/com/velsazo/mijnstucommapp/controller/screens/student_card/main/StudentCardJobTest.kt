/*
 * Runs Robolectric tests against the student card screen. Each test gets a fresh BackendStandIn,
 * logs in through AppStart, and navigates the NavHostFragment to PERSON_IDENTIFICATION to reach
 * StudentCardOverviewFragment. The helpers read the current tab page through its data binding and
 * flatten view texts with AppStart.tree. They also decode barcode images with ZXing and click a
 * text by walking up to its nearest clickable ancestor. The tests check the tab set, student and
 * programme data, the library tab's barcode, config flags that hide tabs, and reopening the card
 * after the backend stops.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_card.main

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import app.databinding.StudentCardBinding5
import app.databinding.StudentCardBinding6
import app.databinding.StudentCardBinding9
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.views.DropdownCard
import org.robolectric.shadows.ShadowDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.velsazo.mijncheapp.AppStart
import navigation.NavDestinations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BackendStandIn

/** J17: the student card and library card of the logged-in student. */
@RunWith(RobolectricTestRunner::class)
class StudentCardJobTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        // start() returns the instance itself, so one expression both starts and stores it.
        backend = BackendStandIn().start()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** Logs in and opens the card as the More menu's "person_identification" item does. */
    private fun openCard(): Pair<Activity, StudentCardOverviewFragment> {
        val main = AppStart.login("student", "student")
        // Takes the first NavHostFragment among the activity's top-level fragments; first() throws
        // if there is none.
        val host = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(NavDestinations.PERSON_IDENTIFICATION.navId)
        // Navigation commits the fragment asynchronously, so the overview is read only after it
        // appears in the host's child fragments.
        AppStart.until { host.childFragmentManager.fragments.any { it is StudentCardOverviewFragment } }
        // The activity is returned too, because callers need it for strings and to navigate again.
        return main to host.childFragmentManager.fragments.filterIsInstance<StudentCardOverviewFragment>().first()
    }

    /**
     * The overview must hold exactly one child fragment (single() throws otherwise), which is
     * taken as the shown tab page. Its binding is then read back, and !! fails if the view was not
     * inflated through data binding. pageShows wraps this in runCatching while the page is still
     * being created.
     */
    private fun page(card: StudentCardOverviewFragment): ViewDataBinding =
        DataBindingUtil.getBinding(card.childFragmentManager.fragments.single().requireView())!!

    /**
     * Callers search this flattened text for a value wrapped in double quotes, for example
     * "\"1234567\"".
     */
    private fun texts(v: View): String = AppStart.tree(v)

    /** What ZXing reads from the image as shown on the white card (transparent pixels are the card). */
    private fun decode(image: ImageView): String {
        // The cast assumes the barcode view holds a BitmapDrawable; any other drawable throws
        // ClassCastException.
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        // A stride equal to the width packs the rows back to back, in row-major order.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // A fully transparent pixel whose RGB is zero would otherwise count as black and break the
        // code's quiet zone.
        for (i in pixels.indices) if (Color.alpha(pixels[i]) == 0) pixels[i] = Color.WHITE
        // If no code is found, the reader throws NotFoundException, which fails the calling test.
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    private fun tabTitles(card: StudentCardOverviewFragment): List<String> =
        AppStart.find(card.requireView(), TabLayout::class.java)!!.let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } }


    /** Waits until the shown tab page holds this text. */
    private fun pageShows(card: StudentCardOverviewFragment, text: String) =
        AppStart.until({ AppStart.tree(card.requireView()) }) { runCatching { texts(page(card).root).contains("\"$text\"") }.getOrDefault(false) }


    /**
     * Returns false when no TextView has exactly this text. If the text exists but no ancestor has
     * a click listener, c!! throws instead.
     */
    private fun clickText(v: View, text: String): Boolean = AppStart.find(v) { it is TextView && it.text.toString() == text }?.let { t ->
        var c: View? = t; while (c != null && !c.hasOnClickListeners()) c = c.parent as? View
        c!!.performClick(); true
    } ?: false

    @Test
    fun theCardShowsTheStudentWithABarcodeOfTheStudentNumberAndTheLibraryTabTheBorrower() {
        val (main, card) = openCard()
        // Comparing whole lists checks the order and also that exactly these four tabs exist.
        assertEquals(listOf(R.string.detail_student_card_student_card, R.string.fragment_cards_tab_title_student_info, R.string.fragment_cards_tab_title_student_internship,
            R.string.fragment_cards_tab_title_student_library_card).map { card.getString(it) }, tabTitles(card))
        assertTrue("\"" + main.getString(R.string.fragment_student_card_header_title) + "\"" in texts(card.requireView())) // the header's title
        // Waits for the name before reading the page, because the card data loads asynchronously.
        pageShows(card, "Sam de Vries")
        // StudentCardBinding9 is the overview's own binding, unlike the page bindings 6 and 5.
        assertFalse(DataBindingUtil.getBinding<StudentCardBinding9>(card.requireView())!!.refreshLayout.isRefreshing) // loaded: no spinner
        val student = page(card)
        val shown = texts(student.root)
        listOf("1234567", "17 May 2004").forEach { assertTrue(it, shown.contains("\"$it\"")) }
        // The barcode must encode exactly the student number shown on the page.
        assertEquals("1234567", decode((student as StudentCardBinding6).barcode))
        // the stand-in's photo (base64) is decoded into the photo view, which has no image of its own
        AppStart.until { student.photo.isShown && student.photo.drawable != null }

        // picking the second programme in the programme card's dropdown shows that programme's card and details
        val cards = DataBindingUtil.getBinding<StudentCardBinding9>(card.requireView())!!.recyclerView
        // findViewHolderForAdapterPosition returns null until the row is laid out, so "== true"
        // keeps that case as not ready yet.
        AppStart.until({ AppStart.tree(cards) }) { cards.findViewHolderForAdapterPosition(0)?.itemView?.let { AppStart.tree(it).contains("\"Amsterdam\"") } == true }
        val arrow = cards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.iv_dropdown_card_icon)
        assertTrue(arrow.isShown && arrow.height > 0 && arrow.drawable != null) // the dropdown's arrow
        // Clicks the first clickable view inside the first DropdownCard of row 0, which opens the
        // programme picker dialog.
        AppStart.views(AppStart.views(cards.findViewHolderForAdapterPosition(0)!!.itemView).first { it is DropdownCard }).first { it.hasOnClickListeners() }.performClick()
        AppStart.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(clickText(ShadowDialog.getLatestDialog().window!!.decorView, "Data Science minor"))
        // Picking a programme scrolls the list until row 1 is the first fully visible row.
        AppStart.until({ AppStart.tree(cards) }) { (cards.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 1 }
        val second = AppStart.tree(cards.findViewHolderForAdapterPosition(1)!!.itemView)
        // The whole row text is passed as the message, so a failure prints what the row did show.
        listOf("80112", "Utrecht", "Noor Bakker").forEach { assertTrue(second, second.contains("\"$it\"")) }

        // Index 3 is the library card, the fourth title in the list checked above.
        AppStart.find(card.requireView(), TabLayout::class.java)!!.getTabAt(3)!!.select()
        pageShows(card, "LIB-0099")
        // The page shows "LIB-0099", but the decoded barcode must read "LIB0099". On this binding
        // the photo view holds the barcode image.
        assertEquals("LIB0099", decode((page(card) as StudentCardBinding5).photo))
    }

    @Test
    fun onlyTheTabsTheConfigEnablesShow() {
        // Edits the JSON served as config before login, so the app reads both flags as false when
        // it first loads the config.
        backend.data().getAsJsonObject("config").getAsJsonObject("person_identification").getAsJsonObject("attributes").apply {
            addProperty("has_library_card", false)
            addProperty("has_student_internship", false)
        }
        val card = openCard().second
        // Only the student card and student info tabs remain, in that order.
        assertEquals(listOf(R.string.detail_student_card_student_card, R.string.fragment_cards_tab_title_student_info).map { card.getString(it) }, tabTitles(card))
    }

    @Test
    fun withTheBackendStoppedTheLastCardStillShows() {
        val (main, first) = openCard()
        // Stops the backend after the first card has loaded, so the second opening gets no
        // answers.
        backend.stop()
        val host = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(NavDestinations.PERSON_IDENTIFICATION.navId)
        // the new card screen, not the one it replaces
        AppStart.until { AppStart.screen(main).let { it is StudentCardOverviewFragment && it !== first && it.view != null } }
        // The new screen must still show the student's name with no backend running.
        pageShows(AppStart.screen(main) as StudentCardOverviewFragment, "Sam de Vries")
    }
}
