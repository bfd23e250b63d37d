package com.velsazo.mijnstucommapp.controller.screens.contacts

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.velsazo.mijncheapp.AppStart
import navigation.NavDestinations
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.BackendStandIn

/** J19: the contacts screen lists the stand-in's departments and persons under their headers. */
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
        val main = AppStart.login("student", "student") as FragmentActivity
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(NavDestinations.CONTACTS.navId)
        AppStart.settle(main)
        val shown = AppStart.tree(host.childFragmentManager.fragments.filterIsInstance<ContactsOverviewFragment>().first().requireView())
        val contacts = backend.data().getAsJsonArray("contacts").map { it.asJsonObject }
        val expected = listOf("Contacts persons", "Contacts department") + contacts.map { it["title"].asString } +
            contacts.filter { it["type"].asString == "person" }.map { it["name"].asString }
        expected.forEach { assertTrue(it + "\n" + shown, shown.contains("\"$it\"")) }
    }
}
