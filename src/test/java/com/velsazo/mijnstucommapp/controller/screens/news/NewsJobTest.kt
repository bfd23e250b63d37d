package com.velsazo.mijnstucommapp.controller.screens.news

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
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.fullscreen_image.FullscreenImageActivity
import com.velsazo.mijnstucommapp.controller.screens.news.newsdetail.NewsDetailFragment
import com.velsazo.mijnstucommapp.models.news.News
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** J15: news from the bottom bar, 25 items at the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewsJobTest {

    private lateinit var backend: BackendStandIn
    private lateinit var main: Activity

    @Before
    fun start() {
        backend = BackendStandIn().start()
        val news = backend.data().getAsJsonArray("news")
        for (i in 1..21) news.add(JsonObject().apply {
            addProperty("id", 100 + i); addProperty("title", "Extra news $i"); addProperty("subTitle", "")
            addProperty("description", "<p>Extra body $i</p>"); addProperty("datePublished", "2026-10-%02dT09:00:00+01:00".format(i))
        })
        main = AppStart.login("student", "student")
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.News
    }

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

    private fun list() = find(screen().requireView(), RecyclerView::class.java)!!

    /** The titles the list holds (the adapter's rows below its header). */
    private fun shown(): List<String> = ViewModelProvider(screen())[NewsViewModel::class.java].newsList.value.orEmpty()
        .take(list().adapter!!.itemCount - 1).map { it.title }

        /** Scrolls the list to its end and asks for more, as the list's scroll listener does there. */
    private fun scrollToEnd() {
        list().scrollToPosition(list().adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        ViewModelProvider(screen())[NewsViewModel::class.java].loadMoreNews()
    }

    /** Installs an app on the device that handles the action (the app only starts what some app handles). */
    private fun installHandler(filter: IntentFilter) {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val handler = ComponentName("org.example.handler", "org.example.handler.Handler")
        pm.addActivityIfNotPresent(handler)
        pm.addIntentFilterForActivity(handler, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    @Test
    fun listsTenNewestFirstAndEachScrollToTheEndLoadsTheNextTenUntilNoneRemain() {
        until { shown().size == 10 }
        val all = backend.data().getAsJsonArray("news").map { it.asJsonObject }
            .sortedByDescending { it.get("datePublished").asString }.map { it.get("title").asString }
        assertEquals(all.take(10), shown())
        assertTrue(texts(list()).contains(all[0]))
        scrollToEnd()
        until { shown().size == 20 }
        scrollToEnd()
        until { shown().size == 25 }
        assertEquals(all, shown())
        scrollToEnd()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(all, shown())
    }

    @Test
    fun offlineWithTheStandInStoppedTheCachedListShowsWithTheOfflineNotice() {
        until { shown().size == 10 }
        val titles = shown()
        backend.stop()
        val connectivity = main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        main.sendBroadcast(Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION))
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bar.selectedItemId = R.id.Dashboard
        bar.selectedItemId = R.id.News
        until { screen() is com.velsazo.mijnstucommapp.controller.screens.news.newsoverview.NewsOverviewFragment && shown() == titles }
        assertTrue(texts(list()).contains(titles[0]))
        until { (main.findViewById<View>(R.id.iv_indicator).parent.parent as View).visibility == View.VISIBLE }
    }

    @Test
    fun anItemOpensItsTitleDateAndBodyItsShareAndItsImage() {
        until { shown().isNotEmpty() }
        val newest = backend.data().getAsJsonArray("news").map { it.asJsonObject }.filter { it.has("imageUrl") && !it.get("imageUrl").isJsonNull }
            .maxByOrNull { it.get("datePublished").asString }!!
        val title = newest.get("title").asString
        val row = (0 until list().childCount).map { list().getChildAt(it) }.first { texts(it).contains(title) }
        clickable(row)!!.performClick()
        until { screen() is NewsDetailFragment }
        val shownTexts = texts(screen().requireView())
        assertTrue(shownTexts.toString(), shownTexts.contains(title))
        assertTrue(shownTexts.toString(), shownTexts.any { it.contains(newest.get("description").asString.replace(Regex("<[^>]+>"), "")) })
        val news = screen().requireArguments().getSerializable("news") as News
        val detail = ViewModelProvider(screen())[NewsViewModel::class.java]
        val app = shadowOf(RuntimeEnvironment.getApplication())
        installHandler(IntentFilter(Intent.ACTION_CHOOSER))
        detail.selectNews(news)
        shadowOf(Looper.getMainLooper()).idle()
        val share = app.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val shared = share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString()
        assertTrue(shared, shared.contains(title) && shared.contains(newest.get("description").asString.replace(Regex("<[^>]+>"), "")))
        detail.openFullscreenImage(news)
        val image = app.nextStartedActivity
        assertEquals(FullscreenImageActivity::class.java.name, image.component!!.className)
        assertEquals(news.imageUrl, image.getStringExtra("image_url"))
    }
}
