/*
 * Tests the contacts overview. It navigates straight to the contacts destination through the
 * NavHostFragment's controller and compares the quoted texts of the rendered tree with the backend
 * JSON. The backend is created in @Before and stopped in @After, so each test can edit its data
 * before login and see that edit on screen. The first test checks headers, titles, person names,
 * an initials avatar's shape and the intents of a row's e-mail and phone icons. The second checks
 * that the departments header is left out when only persons exist. The h2000dp height lets every
 * row be laid out.
 */
package com.velsazo.mijnstucommapp.controller.screens.contacts

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import navigation.NavDestinations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.BackendStandIn

/** J19: the contacts screen lists the stand-in's departments and persons under their headers; e-mail and phone start their intents. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ContactsJobTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn().start()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun theOverviewListsTheStandInsContacts() {
        // The edit happens before login, so the screen loads contacts without photos.
        backend.data().getAsJsonArray("contacts").forEach { it.asJsonObject.add("photo", com.google.gson.JsonNull.INSTANCE) } // avatars from initials
        val main = AppStart.login("student", "student") as FragmentActivity
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // Navigating by destination id skips the menus and lands on the contacts screen directly.
        host.navController.navigate(NavDestinations.CONTACTS.navId)
        AppStart.until { AppStart.screen(main) is ContactsOverviewFragment }
        val view = { AppStart.screen(main)!!.requireView() }
        val contacts = backend.data().getAsJsonArray("contacts").map { it.asJsonObject }
        // a department shows its title only (ContactsOverviewViewModel.isUnnamedContact), a person also its name
        val expected = listOf(R.string.contacts_card_persons_title, R.string.contacts_card_department_title).map { main.getString(it) } + contacts.map { it["title"].asString } +
            contacts.filter { it["type"].asString == "person" }.map { it["name"].asString }
        // Wrapping each text in quotes matches whole texts in the tree dump, so a text that only
        // contains another does not count.
        AppStart.until({ AppStart.tree(view()) }) { expected.all { AppStart.tree(view()).contains("\"$it\"") } }
        assertTrue(AppStart.tree(view()).contains("\"" + main.getString(R.string.menu_contacts) + "\"")) // the header's title
        // a person's avatar (initials) is square, inside the window, with a picture that has a size to draw at
        var person: View = AppStart.find(view()) { it is TextView && it.text.toString() == "Mila Smit" }!!
        // This climbs to the enclosing card; with no CardView above, the cast fails at the root.
        while (person !is CardView) person = person.parent as View
        val avatar = AppStart.views(person).filterIsInstance<ImageView>().first { it.isShown }
        // The avatar must be a TextDrawable with equal width and height, fully in the window, with
        // a nonzero intrinsic width.
        assertTrue(avatar.drawable is com.amulyakhare.textdrawable.TextDrawable && avatar.width == avatar.height && AppStart.wholeInWindow(avatar) && avatar.drawable.intrinsicWidth != 0)

        // the student desk's row: its e-mail and phone icons start a mail and a dial intent
        AppStart.installHandler(Intent.ACTION_DIAL, "tel")
        AppStart.installHandler(Intent.ACTION_SENDTO, "mailto")
        var row: View = AppStart.find(view()) { it is TextView && it.text.toString() == "Questions about enrolment" }!!
        while (row !is CardView) row = row.parent as View
        val icons = AppStart.views(row).filter { it is ImageView && it.isShown && it.hasOnClickListeners() }
        assertTrue(icons.all { (it as ImageView).drawable != null }) // each icon shows a picture
        // Each click is followed by reading the last started intent's data; the icons' order is
        // not fixed, so a set is compared.
        val started = icons.map { it.performClick(); AppStart.started()?.dataString }
        assertEquals(setOf("mailto:desk@example.org", "tel:0201230000"), started.toSet())
    }

    @Test
    fun withPersonsOnlyTheOverviewShowsThePersonsWithoutADepartmentsHeader() {
        // Removing every department before login leaves a list of persons only.
        backend.data().getAsJsonArray("contacts").removeAll { it.asJsonObject["type"].asString == "department" }
        val main = AppStart.login("student", "student") as FragmentActivity
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(NavDestinations.CONTACTS.navId)
        AppStart.until { AppStart.screen(main) is ContactsOverviewFragment }
        val view = { AppStart.screen(main)!!.requireView() }
        val persons = "\"" + main.getString(R.string.contacts_card_persons_title) + "\""
        AppStart.until({ AppStart.tree(view()) }) { persons in AppStart.tree(view()) && "\"Mila Smit\"" in AppStart.tree(view()) }
        // The tree is the failure message, so a stray departments header shows its surroundings.
        assertFalse(AppStart.tree(view()), "\"" + main.getString(R.string.contacts_card_department_title) + "\"" in AppStart.tree(view()))
    }
}
