package com.velsazo.mijnstucommapp.controller.screens.dynamiccontent

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuViewModel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** J26: the customer dynamic content module from the More menu (stand-in root page "0"). */
@RunWith(RobolectricTestRunner::class)
class DynamicContentJobTest {

    private val backend = BackendStandIn().start()
    private lateinit var main: Activity

    @After
    fun stop() = backend.stop()

    private fun screen(): Fragment = ((main as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out on:\n" + AppStart.tree(AppStart.topView(main)), condition())
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : View> find(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    private fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    /** The texts of the page's items, in list order. */
    private fun items(): List<String> = find(screen().requireView(), RecyclerView::class.java)?.let { list ->
        (0 until list.childCount).flatMap { texts(list.getChildAt(it)) } }.orEmpty()

    private fun tap(item: String) {
        val list = find(screen().requireView(), RecyclerView::class.java)!!
        clickable((0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(item) })!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Installs an app on the device that handles the action (the app only starts what some app handles). */
    private fun installHandler(filter: IntentFilter) {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val handler = ComponentName("org.example.handler", "org.example.handler.Handler")
        pm.addActivityIfNotPresent(handler)
        pm.addIntentFilterForActivity(handler, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    @Test
    fun theRootPageShowsItsItemsInOrderAChildPageOpensAndBackReturnsAndAPhoneItemDials() {
        main = AppStart.login("student", "student")
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.More
        shadowOf(Looper.getMainLooper()).idle()
        val more = ViewModelProvider(main as ViewModelStoreOwner)[MoreMenuViewModel::class.java]
        more.onMenuItemClicked(more.menuItems.value!!.first { it.navId == R.id.CustomerDynamicContent })
        val root = listOf("Welcome", "About", "Student desk", "Website")
        until { screen() is RegularDynamicContentFragment && items().filter { it in root } == root }
        tap("Student desk")
        until { items().containsAll(listOf("Address", "Phone", "Mail", "WhatsApp")) }
        installHandler(IntentFilter(Intent.ACTION_DIAL).apply { addDataScheme("tel") })
        tap("Phone")
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0201230000", dial.dataString)
        main.onBackPressed()
        until { items().filter { it in root } == root }
    }
}
