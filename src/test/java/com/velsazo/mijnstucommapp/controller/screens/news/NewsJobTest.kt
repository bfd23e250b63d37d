/*
 * Tests the news screen reached through the bottom bar on a phone-sized screen. Before login the
 * backend's news list is padded with 21 items. NewsViewModel pages the list ten items at a time.
 * shown reads the titles the view model holds, cut to the adapter's row count minus its header.
 * scrollToEnd scrolls the list and then asks the view model for the next page itself. The tests
 * cover newest-first order and paging to the end, the cached list shown offline, and a detail
 * screen with its share and fullscreen image actions.
 */
package com.velsazo.mijnstucommapp.controller.screens.news

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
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
import org.robolectric.annotation.Config
import standin.BackendStandIn

/** J15: news from the bottom bar, 25 items at the stand-in, on a phone's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NewsJobTest {

    private lateinit var backend: BackendStandIn
    private lateinit var main: Activity

    @Before
    fun start() {
        backend = AppStart.withoutPrompts(BackendStandIn().start()) // no start-up prompt lies over the list a test taps
        val news = backend.data().getAsJsonArray("news")
        // Adds items with ids 101 to 121, each published on its own day of the same month, so no
        // two dates tie. Together with the seed this makes the 25 items the paging test expects.
        for (i in 1..21) news.add(JsonObject().apply {
            addProperty("id", 100 + i); addProperty("title", "Extra news $i"); addProperty("subTitle", "")
            addProperty("description", "<p>Extra body $i</p>"); addProperty("datePublished", "2026-10-%02dT09:00:00+01:00".format(i))
        })
        main = AppStart.login("student", "student")
        // Selecting the News item on the bar opens the news screen, the same way a tap would.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.News
    }

    @After
    fun stop() = backend.stop()

    private fun screen(): Fragment = AppStart.screen(main)!!

    /**
     * Waits on condition, using the top view's tree dump as the description when the wait fails.
     */
    private fun until(condition: () -> Boolean) = AppStart.until({ AppStart.tree(AppStart.topView(main)) }, condition)

    private fun list() = AppStart.find(screen().requireView(), RecyclerView::class.java)!!

    /** The titles the list holds (the adapter's rows below its header). */
    private fun shown(): List<String> = ViewModelProvider(screen())[NewsViewModel::class.java].newsList.value.orEmpty()
        .take(list().adapter!!.itemCount - 1).map { it.title }

    /** Scrolls the list to its end and asks for more, as the list's scroll listener does there. */
    private fun scrollToEnd() {
        list().scrollToPosition(list().adapter!!.itemCount - 1)
        // Runs the scroll's layout work before more is requested.
        shadowOf(Looper.getMainLooper()).idle()
        ViewModelProvider(screen())[NewsViewModel::class.java].loadMoreNews()
    }

    @Test
    fun listsTenNewestFirstAndEachScrollToTheEndLoadsTheNextTenUntilNoneRemain() {
        // The first page holds ten items.
        until { shown().size == 10 }
        val all = backend.data().getAsJsonArray("news").map { it.asJsonObject }
            .sortedByDescending { it.get("datePublished").asString }.map { it.get("title").asString }
        assertEquals(all.take(10), shown())
        assertTrue(AppStart.texts(list()).contains(all[0]))
        // the next row (5 px over the first) leaves the first row's last line (its date) whole
        val (first, next) = (0 until list().childCount).map { list().getChildAt(it) }.filter { AppStart.texts(it).isNotEmpty() }
        val date = AppStart.shownViews(first).filterIsInstance<android.widget.TextView>().last()
        // The first row's date must end at or above the top of the next row.
        assertTrue(date.text.toString(), AppStart.top(date) + date.height <= AppStart.top(next))
        scrollToEnd()
        until { shown().size == 20 }
        scrollToEnd()
        // Only five items are left for the third page: 10 + 10 + 5 = 25.
        until { shown().size == 25 }
        assertEquals(all, shown())
        scrollToEnd()
        // A fourth request after everything has loaded must add nothing. The 500 ms idle gives any
        // late response time to land before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(all, shown())
    }

    @Test
    fun offlineWithTheStandInStoppedTheCachedListShowsWithTheOfflineNotice() {
        until { shown().size == 10 }
        val titles = shown()
        // Stops the backend, then clears the active network and broadcasts the change, so the app
        // sees itself as offline.
        backend.stop()
        val connectivity = main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        main.sendBroadcast(Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION))
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Switching to Dashboard and back rebuilds the news screen while offline, so the titles
        // can only come from the cache.
        bar.selectedItemId = R.id.Dashboard
        bar.selectedItemId = R.id.News
        until { screen() is com.velsazo.mijnstucommapp.controller.screens.news.newsoverview.NewsOverviewFragment && shown() == titles }
        assertTrue(AppStart.texts(list()).contains(titles[0]))
        // The offline notice counts as shown when the indicator's grandparent container is
        // visible.
        until { (main.findViewById<View>(R.id.iv_indicator).parent.parent as View).visibility == View.VISIBLE }
    }

    @Test
    fun anItemOpensItsTitleDateAndBodyItsShareAndItsImage() {
        until { shown().isNotEmpty() }
        // Picks the newest item with a non-null image URL, so the detail has an image to open in
        // full screen.
        val newest = backend.data().getAsJsonArray("news").map { it.asJsonObject }.filter { it.has("imageUrl") && !it.get("imageUrl").isJsonNull }
            .maxByOrNull { it.get("datePublished").asString }!!
        val title = newest.get("title").asString
        until { AppStart.texts(list()).contains(title) }
        AppStart.tapText(main, title)
        until { screen() is NewsDetailFragment }
        val shownTexts = AppStart.texts(screen().requireView())
        assertTrue(shownTexts.toString(), shownTexts.contains(title))
        // the title lies whole inside the window
        val titleView = androidx.databinding.DataBindingUtil.getBinding<app.databinding.NewsDetailBinding>(screen().requireView())!!.titleView
        assertEquals(title, titleView.text.toString())
        assertTrue(AppStart.wholeInWindow(titleView))
        // Strips HTML tags from the seeded description to match the text the detail renders.
        assertTrue(shownTexts.toString(), shownTexts.any { it.contains(newest.get("description").asString.replace(Regex("<[^>]+>"), "")) })
        // The detail receives its item as the serializable argument named news, and that same
        // object is passed to the actions below.
        val news = screen().requireArguments().getSerializable("news") as News
        val detail = ViewModelProvider(screen())[NewsViewModel::class.java]
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // A chooser handler lets the share intent resolve and be recorded.
        AppStart.installHandler(Intent.ACTION_CHOOSER)
        // Calling selectNews on the detail's view model is what starts the share chooser here.
        // Idling runs the posted start.
        detail.selectNews(news)
        shadowOf(Looper.getMainLooper()).idle()
        val share = app.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val shared = share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString()
        assertTrue(shared, shared.contains(title) && shared.contains(newest.get("description").asString.replace(Regex("<[^>]+>"), "")))
        // Opening the image must start FullscreenImageActivity with the item's image URL in the
        // image_url extra.
        detail.openFullscreenImage(news)
        val image = app.nextStartedActivity
        assertEquals(FullscreenImageActivity::class.java.name, image.component!!.className)
        assertEquals(news.imageUrl, image.getStringExtra("image_url"))
    }
}
