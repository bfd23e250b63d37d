package com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.velsazo.mijncheapp.AppStart
import navigation.NavDestinations
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.BackendStandIn

/** J18: the lecturer overview's "info" tab lists the stand-in's staff contacts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class LecturerInfoJobTest {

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
    fun theInfoTabListsTheStandInsStaffContacts() {
        val main = AppStart.login("student", "student") as FragmentActivity
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(NavDestinations.STAFFMEMBERS.navId)
        fun shown() = host.childFragmentManager.fragments.filterIsInstance<LecturerOverviewFragment>().firstOrNull()?.view?.let { AppStart.tree(it) } ?: ""
        val names = backend.data().getAsJsonArray("staffContacts").map { it.asJsonObject }
            .map { "\"${it["firstName"].asString} ${it["lastName"].asString}\"" }
        AppStart.until(::shown) { names.all { shown().contains(it) } }
    }
}
