package com.velsazo.mijnstucommapp.controller.screens.settings.dislaimer

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuViewModel
import com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsViewModel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** The Disclaimer screen, opened from Settings' "disclaimer" item. */
@RunWith(RobolectricTestRunner::class)
class DisclaimerJobTest {

    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTheStandInsTextOfItsContentType() {
        val main = AppStart.login("student", "student")
        fun screen(): Fragment = ((main as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        fun until(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!condition() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            }
            assertTrue(AppStart.tree(AppStart.topView(main)), condition())
        }
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.More
        shadowOf(Looper.getMainLooper()).idle()
        val more = ViewModelProvider(main as ViewModelStoreOwner)[MoreMenuViewModel::class.java]
        more.onMenuItemClicked(more.menuItems.value!!.first { it.navId == R.id.Settings })
        until { screen().javaClass.simpleName == "SettingsFragment" }
        val settings = ViewModelProvider(screen())[SettingsViewModel::class.java]
        until { settings.settingsModules.value.orEmpty().flatMap { it.modules() }.any { it.name() == "disclaimer" } }
        settings.onSettingsItemClick(settings.settingsModules.value!!.flatMap { it.modules() }.first { it.name() == "disclaimer" })
        until { screen() is DisclaimerFragment && texts(screen().requireView()).any { it.contains("No rights can be derived from the data in this app.") } }
    }
}
