package com.velsazo.mijncheapp

import android.app.Activity
import android.app.Application
import app.cache.CacheManager
import app.connection.ConnectionMonitor
import app.repository.StudentCardRepository
import com.velsazo.mijnstucommapp.config.ConfigHandler
import com.velsazo.mijnstucommapp.models.storage.FileLocalStorage
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage
import java.lang.reflect.Modifier
import java.util.TimeZone
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import com.google.gson.JsonObject
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuFragment
import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuViewModel
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel
import com.velsazo.mijnstucommapp.controller.screens.walkthrough.WalkThroughActivity
import com.velsazo.mijnstucommapp.controller.screens.walkthrough.WalkThroughViewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** Starts the app as its launcher does and follows the activities it opens. */
object AppStart {

    /** Starts the launcher activity, then each activity it starts in turn; returns the last. */
    fun launch(hops: Int = 3): Activity {
        val app = RuntimeEnvironment.getApplication()
        if (app !== installed) freshInstall(app)
        return follow(app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest"), hops)
    }

    private var installed: Application? = null

    /**
     * Each test gets a new Application, but the app's singletons outlive it in the test JVM and
     * keep the first test's storage: the first start in a test drops them, so it begins as a fresh
     * install, and sets the storage and services up again as VelsaZoApplication.onCreate does.
     */
    private fun freshInstall(app: Application) {
        installed = app
        // The device is in the school's time zone (seed settings.timezone), so Main shows no time-zone dialog.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Amsterdam"))
        org.joda.time.DateTimeZone.setDefault(org.joda.time.DateTimeZone.forID("Europe/Amsterdam"))
        fun drop(vararg types: Class<*>) = types.forEach { type ->
            type.declaredFields.filter { Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) && it.type == type }
                .forEach { it.isAccessible = true; it.set(null, null) }
        }
        drop(SharedPreferencesLocalStorage::class.java, FileLocalStorage::class.java)
        SharedPreferencesLocalStorage.setInstanceWithContext(app)
        FileLocalStorage.setInstanceWithContext(app)
        drop(CacheManager::class.java, StudentCardRepository::class.java, ConfigHandler::class.java,
            ConnectionMonitor::class.java)
        // onCreate built the network clients on the previous test's storage (its tokens) and cache.
        services.AppServices.initialize(app)
    }

    /** Empties the stand-in's status messages and open surveys: Main's start-up prompts, which can come late over another screen, stay away. */
    fun withoutPrompts(backend: BackendStandIn): BackendStandIn = backend.also {
        it.data().add("statusMessages", com.google.gson.JsonObject())
        it.data().add("surveys", com.google.gson.JsonArray())
    }

    /**
     * Moves each of the stand-in's lessons (its timetables' events) to the start that [to] gives it
     * from the lesson and its start, keeping its length, with the time and day fields the stand-in derives from the dates.
     */
    fun moveLessons(backend: BackendStandIn, to: (JsonObject, ZonedDateTime) -> ZonedDateTime) {
        val iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
        val hm = DateTimeFormatter.ofPattern("HH:mm")
        backend.data().getAsJsonArray("timetables").flatMap { it.asJsonObject.getAsJsonArray("events") }.map { it.asJsonObject }.forEach { e ->
            val start = ZonedDateTime.parse(e["startDate"].asString, iso)
            val moved = to(e, start)
            val end = moved.plus(Duration.between(start, ZonedDateTime.parse(e["endDate"].asString, iso)))
            e.addProperty("startDate", iso.format(moved)); e.addProperty("endDate", iso.format(end))
            e.addProperty("startTime", moved.format(hm)); e.addProperty("endTime", end.format(hm))
            e.addProperty("day", moved.toLocalDate().toString())
        }
    }

    /**
     * Closes Main's start-up prompts until none has come for 1.5 s: Main asks for the status message
     * and the open survey at once, and shows each when it arrives, so a second can follow the first.
     */
    fun closePrompts(activity: Activity): Activity {
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() - quietSince < 1500) {
            overlay(activity)?.let { it.dismiss(); quietSince = System.currentTimeMillis() }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return activity
    }

    /** Starts the app and logs in on its Login screen (closing the status message shown over it) as the form and its login button do; returns where that leads. */
    fun login(username: String, password: String, hops: Int = 3): Activity {
        val login = launch().also { overlay(it)?.dismiss() }
        val viewModel = ViewModelProvider(login as ViewModelStoreOwner)[LoginViewModel::class.java]
        viewModel.loginUserName.value = username
        viewModel.loginPassword.value = password
        viewModel.onLoginClicked()
        return settle(login)?.let { follow(it, hops) } ?: login
    }

    /**
     * Starts the activity the intent names, then each activity it starts in turn; returns the last.
     * The walkthrough a new user's first login opens is skipped, as its skip button does, unless it is the last.
     */
    fun follow(start: Intent, hops: Int = 3): Activity {
        var intent: Intent? = start
        var activity: Activity? = null
        for (i in 0..hops) {
            val next = intent ?: break
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(cls, next).setup().get()
            if (activity is WalkThroughActivity && i < hops) ViewModelProvider(activity)[WalkThroughViewModel::class.java].skipWalkThrough()
            intent = settle(activity)
        }
        return activity!!
    }

    /** Runs the main looper for this long in real time, so that network answers arrive and are shown. */
    fun pause(millis: Long = 1000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Runs the main looper in real time until the condition holds; fails with what() after 30 s. */
    fun until(what: () -> String = { "" }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("still not so after 30 s: " + what())
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Runs the main looper until the activity starts another one, shows a dialog, or 10 s pass. */
    fun settle(activity: Activity): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            app.nextStartedActivity?.let { return it }
            if (overlay(activity) != null) return null
            Thread.sleep(20)
        }
        return null
    }

    /** The dialog fragment shown over the activity, if any (also one a nav host shows). */
    fun overlay(activity: Activity): DialogFragment? =
        (activity as? FragmentActivity)?.supportFragmentManager?.let { shown(it) }

    private fun shown(fm: FragmentManager): DialogFragment? =
        fm.fragments.firstNotNullOfOrNull { f ->
            (f as? DialogFragment)?.takeIf { it.dialog?.isShowing == true } ?: if (f.isAdded) shown(f.childFragmentManager) else null
        }

    /** The screen the activity's nav host shows (MainActivity's bottom-bar screens and those they open). */
    fun screen(activity: Activity): Fragment? = (activity as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /** Taps MainActivity's bottom-bar item with this title as a user does; returns the screen then shown. */
    fun tapBottomBar(activity: Activity, title: String): Fragment? {
        val menu = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
        val items = (0 until menu.size()).map { menu.getItem(it) }
        val item = items.firstOrNull { it.title == title } ?: error("no bottom-bar item \"$title\" in ${items.map { it.title }}")
        activity.findViewById<View>(item.itemId).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return screen(activity)
    }

    /**
     * Opens More from the bottom bar (or, from a screen opened in More, goes back to it as a user
     * does) and taps its row with this title; returns the screen then shown.
     */
    fun tapMoreRow(activity: Activity, title: String): Fragment? {
        if (screen(activity) !is MoreMenuFragment) tapBottomBar(activity, activity.getString(R.string.menu_more_menu))
        for (i in 1..5) if (screen(activity) !is MoreMenuFragment) activity.onBackPressed().also { shadowOf(Looper.getMainLooper()).idle() }
        var row: View? = withText(screen(activity)!!.requireView(), title) ?: error("no More row \"$title\"")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return screen(activity)
    }

    /** Clicks the view showing this text (or its nearest clickable parent) in the top window, e.g. a dialog's button. */
    fun tapText(activity: Activity, text: String) {
        var v: View? = withText(topView(activity), text) ?: error("nothing shows \"$text\"")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun withText(v: View, text: String): View? = if (v is TextView && v.text?.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { withText(g.getChildAt(it), text) } }

    /** Opens More from the bottom bar and its item with this destination, as the item's row does. */
    fun openMore(activity: Activity, navId: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.More
        shadowOf(Looper.getMainLooper()).idle()
        val more = ViewModelProvider(activity as ViewModelStoreOwner)[MoreMenuViewModel::class.java]
        more.onMenuItemClicked(more.menuItems.value!!.first { it.navId == navId })
    }

    /** Installs an app that handles this action (and data scheme, if given): the app starts only what some app handles. */
    fun installHandler(action: String, scheme: String? = null, pkg: String = "org.example.handler") {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val handler = android.content.ComponentName(pkg, "$pkg.Handler")
        pm.addActivityIfNotPresent(handler)
        pm.addIntentFilterForActivity(handler, android.content.IntentFilter(action).apply { scheme?.let { addDataScheme(it) }; addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /** Every view at or below v, each before its children. */
    fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The views at or below v that are visible, and all their parents up to v with them. */
    fun shownViews(v: View): List<View> = if (v.visibility != View.VISIBLE) emptyList()
        else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownViews(g.getChildAt(it)) } } ?: emptyList())

    /** The texts of the visible text views below v. */
    fun texts(v: View): List<String> = shownViews(v).filterIsInstance<TextView>().map { it.text.toString() }

    /** The first view at or below v that matches. */
    fun find(v: View, match: (View) -> Boolean): View? = if (match(v)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    fun <T : View> find(v: View, type: Class<T>): T? = type.cast(find(v) { type.isInstance(it) })

    /** A pull on the first swipe-refresh at or below v: its listener runs, as the layout calls it once its spinner animation (which does not run here) ends. */
    fun pullToRefresh(v: View) = (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        .get(find(v, SwipeRefreshLayout::class.java)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /** The view's top edge in its window, in pixels. */
    fun top(v: View): Int = IntArray(2).also { v.getLocationInWindow(it) }[1]

    /** The view's left edge in its window, in pixels. */
    fun left(v: View): Int = IntArray(2).also { v.getLocationInWindow(it) }[0]

    /** The view is shown with its whole height inside the window (not cut off by the window's edge or a scrolling parent). */
    fun wholeInWindow(v: View): Boolean = android.graphics.Rect().let { v.getGlobalVisibleRect(it) && it.height() == v.height && v.height > 0 }

    /** The activity the app started last (e.g. a dial or mail intent), if any. */
    fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The window on top: the shown dialog's, else the activity's. */
    fun topView(activity: Activity): View =
        overlay(activity)?.dialog?.window?.decorView ?: activity.window.decorView

    /** The visible views below root, one a line, with their ids and texts. */
    fun tree(v: View, depth: Int = 0): String {
        if (v.visibility != View.VISIBLE) return ""
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val line = "  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") +
            ((v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: "") + "\n"
        return line + if (v is ViewGroup) (0 until v.childCount).joinToString("") { tree(v.getChildAt(it), depth + 1) } else ""
    }
}
