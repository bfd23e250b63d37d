/*
 * Robolectric test that walks the dynamic content module from the More menu. It checks the root
 * page's item order, opens a child page whose action rows start intents, goes back to tap a link
 * item, and switches pages through the header dropdown. items() flattens all row texts in list
 * order. rows() gives one joined string per row, with "image" for a row that has no text but an
 * ImageView, so relative positions can be checked. tap() clicks the first clickable view in the
 * first row showing a text, then idles the main looper so the click's effects land before the next
 * check.
 */
package com.velsazo.mijnstucommapp.controller.screens.dynamiccontent

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.views.DropdownCard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.BackendStandIn

/** J26: the customer dynamic content module from the More menu (stand-in root page "0"). */
@RunWith(RobolectricTestRunner::class)
class DynamicContentJobTest {

    /**
     * Started at construction. JUnit builds a new instance for each test, so each test gets its
     * own backend, stopped in stop().
     */
    private val backend = BackendStandIn().start()
    private lateinit var main: Activity

    @After
    fun stop() = backend.stop()

    private fun screen(): Fragment = AppStart.screen(main)!!

    private fun until(condition: () -> Boolean) = AppStart.until({ AppStart.tree(AppStart.topView(main)) }, condition)

    /** The texts of the page's items, in list order. */
    private fun items(): List<String> = AppStart.find(screen().requireView(), RecyclerView::class.java)?.let { list ->
        (0 until list.childCount).flatMap { AppStart.texts(list.getChildAt(it)) } }.orEmpty()

    /** One entry a list row: its texts, or "image" for a row that shows only an image. */
    private fun rows(): List<String> = AppStart.find(screen().requireView(), RecyclerView::class.java)?.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.map { r -> AppStart.texts(r).joinToString("|").ifEmpty { if (AppStart.find(r, ImageView::class.java) != null) "image" else "" } } }.orEmpty()

    private fun tap(item: String) {
        val list = AppStart.find(screen().requireView(), RecyclerView::class.java)!!
        // first{} throws NoSuchElementException when no laid-out row shows the text, so the item
        // must be on screen.
        AppStart.find((0 until list.childCount).map { list.getChildAt(it) }.first { AppStart.texts(it).contains(item) }) { it.hasOnClickListeners() }!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theRootPageShowsItsItemsInOrderAChildPageOpensItsActionsStartTheirIntentsAndTheDropdownSwitchesPages() {
        main = AppStart.login("student", "student")
        AppStart.openMore(main, R.id.CustomerDynamicContent)
        val root = listOf("Welcome", "About", "Student desk", "Website")
        // The filter ignores non-title texts such as a text item's content, while the equality
        // still checks the order of the root items.
        until { screen() is RegularDynamicContentFragment && items().filter { it in root } == root }
        assertTrue(items().toString(), items().indexOf("About") + 1 == items().indexOf("Everything you need to know.")) // a text's title, then its content
        // the image item shows between the text and the page item, as the stand-in orders them
        assertEquals(rows().toString(), rows().indexOfFirst { "About" in it } + 1, rows().indexOf("image"))
        // For example, About at row 1 puts the image at row 2 and Student desk at row 3.
        assertEquals(rows().indexOf("image") + 1, rows().indexOfFirst { "Student desk" in it })
        tap("Student desk")
        until { items().containsAll(listOf("Address", "Phone", "Mail", "WhatsApp")) }
        // a row's icon stands at its end, beside its texts
        val phone = AppStart.find(screen().requireView(), RecyclerView::class.java)!!.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.first { AppStart.texts(it).contains("Phone") } }
        val icon = AppStart.find(phone, ImageView::class.java)!!
        // Every TextView in the row must end at or left of the icon's left edge.
        assertTrue(AppStart.shownViews(phone).filterIsInstance<android.widget.TextView>().all { t ->
            AppStart.left(t) + t.width <= AppStart.left(icon) })
        // A handler is installed for each action and scheme before the taps, and
        // AppStart.started() then yields the intent each tap started.
        AppStart.installHandler(Intent.ACTION_DIAL, "tel")
        AppStart.installHandler(Intent.ACTION_SENDTO, "mailto")
        AppStart.installHandler(Intent.ACTION_VIEW, "https")
        AppStart.installHandler(Intent.ACTION_VIEW, "geo", "com.google.android.apps.maps")
        // The taps run in this fixed order so the list of action and data strings can be compared
        // as a whole.
        val actions = listOf("Phone", "Mail", "WhatsApp", "Address").map { tap(it); AppStart.started()!!.let { i -> i.action + " " + i.dataString } }
        assertEquals(listOf("android.intent.action.DIAL tel:0201230000", "android.intent.action.SENDTO mailto:desk@example.org",
            "android.intent.action.VIEW https://wa.me/31612345678", "android.intent.action.VIEW geo:0,0?q=Campuslaan 1, 1000 AA Amsterdam"), actions)
        main.onBackPressed()
        until { items().filter { it in root } == root }
        AppStart.installHandler(Intent.ACTION_VIEW, "http")
        tap("Website")
        // The link item's URL is built on the backend's base URL.
        assertEquals(backend.baseUrl() + "/site", AppStart.started()!!.dataString)

        // the page dropdown: the header opens it, picking the root's second page shows that page
        val card = AppStart.find(screen().requireView(), DropdownCard::class.java)!!
        assertTrue(AppStart.texts(card).contains("Student info"))
        card.findViewById<ImageView>(R.id.iv_dropdown_card_icon).let { assertTrue(it.height > 0 && it.drawable != null) } // the arrow
        AppStart.find(card) { it.hasOnClickListeners() }!!.performClick()
        val dropdown = ShadowDialog.getLatestDialog()
        until { dropdown.isShowing }
        // findViewsWithText matches the option's TextView, so the loop walks up its parents until
        // one holds the click listener. The cast throws if no ancestor has one.
        var option: View? = ArrayList<View>().also { dropdown.window!!.decorView.findViewsWithText(it, "Opening hours", View.FIND_VIEWS_WITH_TEXT) }.first()
        while (!option!!.hasOnClickListeners()) option = option.parent as View
        option.performClick()
        // About must be gone, which shows that the list was replaced by the picked page rather
        // than having that page added to it.
        until { items().containsAll(listOf("Hours", "Monday to Friday 9:00-17:00")) && "About" !in items() }
    }
}
