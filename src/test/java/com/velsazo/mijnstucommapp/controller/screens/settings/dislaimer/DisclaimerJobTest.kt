/*
 * Robolectric test that reaches the Disclaimer screen through the Settings view model and not
 * through a tap. It waits for the settings modules to load, finds the item named "disclaimer",
 * passes it to the click handler, then waits until the disclaimer text and its title show. The
 * local screen and until helpers start from the current fragment and the activity's top view each
 * time, so they follow the navigation.
 */
package com.velsazo.mijnstucommapp.controller.screens.settings.dislaimer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsViewModel
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BackendStandIn

/** The Disclaimer screen, opened from Settings' "disclaimer" item. */
@RunWith(RobolectricTestRunner::class)
class DisclaimerJobTest {

    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun showsTheStandInsTextOfItsContentType() {
        val main = AppStart.login("student", "student")
        fun screen(): Fragment = AppStart.screen(main)!!
        // Reports the top view's tree whenever a wait is not met.
        fun until(condition: () -> Boolean) = AppStart.until({ AppStart.tree(AppStart.topView(main)) }, condition)
        AppStart.openMore(main, R.id.Settings)
        // Checks by class name, without a reference to the Settings fragment class.
        until { screen().javaClass.simpleName == "SettingsFragment" }
        // ViewModelProvider on the fragment returns the SettingsViewModel already stored for that
        // fragment, if there is one, so this is the instance that fills the screen.
        val settings = ViewModelProvider(screen())[SettingsViewModel::class.java]
        // orEmpty covers the LiveData before its first value; the wait ends once any module lists
        // an item named "disclaimer".
        until { settings.settingsModules.value.orEmpty().flatMap { it.modules() }.any { it.name() == "disclaimer" } }
        // The handler gets the same item object the list holds, just as a tap would.
        settings.onSettingsItemClick(settings.settingsModules.value!!.flatMap { it.modules() }.first { it.name() == "disclaimer" })
        until { screen() is DisclaimerFragment && AppStart.texts(screen().requireView()).any { it.contains("No rights can be derived from the data in this app.") } }
        org.junit.Assert.assertTrue(AppStart.texts(screen().requireView()).contains(main.getString(R.string.fragment_title_disclaimer)))
    }
}
