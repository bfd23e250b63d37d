/*
 * Each test starts the local backend, logs in, and calls MessagingService's onNewToken and
 * onMessageReceived directly. It then reads the notifications recorded by Robolectric's
 * NotificationManager shadow and checks their channel. Next it either reads the navigation ids
 * stored in each content intent, or follows that intent and waits for the screen it opens. Backend
 * data is changed before login wherever a test needs the app to see a different configuration. The
 * w411dp-h891dp qualifier fixes the screen size the event rows are laid out in.
 */
package com.velsazo.mijnstucommapp.services

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import org.junit.After
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.BackendStandIn

/** J33: a new token is registered at the stand-in; a news message posts in the news channel and opens News; a hidden module's message opens the dashboard. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PushNotificationsJobTest {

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
    fun aTokenIsRegisteredANewsMessageOpensNewsAndAHiddenModulesMessageTheDashboard() {
        // results is a module this school hides
        backend.data().getAsJsonObject("config").getAsJsonObject("menu").getAsJsonArray("modules").apply {
            // The config route serves this live object, so the removal must come before login to
            // reach the app; first throws if no module is named results.
            remove(first { it.asJsonObject["name"].asString == "results" })
        }
        val main = AppStart.login("student", "student")
        val service = Robolectric.setupService(MessagingService::class.java)
        service.onNewToken("push-token-1")
        // Polls the backend's devices list, where device() keeps the session's user beside the
        // token, until this token appears for student.
        AppStart.until { backend.data().getAsJsonArray("devices").map { it.asJsonObject }
            .any { it["user"].asString == "student" && it["token"].asString == "push-token-1" } }

        service.onMessageReceived(RemoteMessage(mapOf("title" to "Exam week", "message" to "Read it", "notification_type" to "4"), null))
        val posted = shadowOf(main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.last()
        assertEquals(main.getString(R.string.news_notification_channel_id), posted.channelId)
        // Navigation's deep-link builder stores the graph and destination ids in this extra, with
        // the destination last.
        val ids = shadowOf(posted.contentIntent).savedIntent.getIntArrayExtra("android-support-nav:controller:deepLinkIds")!!
        assertEquals(R.id.News, ids.last())

        // a message of the hidden module opens the dashboard
        service.onMessageReceived(RemoteMessage(mapOf("title" to "New result", "message" to "Databases", "notification_type" to "5"), null))
        // single fails on none or on several, so exactly one notification may use the study-result
        // channel.
        val hidden = shadowOf(main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
            .single { it.channelId == main.getString(R.string.study_result_notification_channel_id) }
        // a deep link to the graph's start destination (Dashboard) names the graph alone
        assertEquals(listOf(R.id.main_navigation_graph), shadowOf(hidden.contentIntent).savedIntent.getIntArrayExtra("android-support-nav:controller:deepLinkIds")!!.toList())

        // an event message opens the event list, where the next card leaves the first row's last line (its place) whole
        service.onMessageReceived(RemoteMessage(mapOf("title" to "Open day", "message" to "Come", "notification_type" to "8"), null))
        val posts = { shadowOf(main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
            .filter { it.channelId == main.getString(R.string.event_calendar_notification_channel_id) } }
        AppStart.until { posts().isNotEmpty() }
        val event = posts().single()
        val opened = AppStart.follow(shadowOf(event.contentIntent).savedIntent, 0)
        // Children whose texts are all empty are left out, so only filled rows count. The list
        // stays empty until the opened screen is EventsOverviewFragment with its list laid out.
        fun rows() = (AppStart.screen(opened) as? com.velsazo.mijnstucommapp.controller.screens.events.overview.EventsOverviewFragment)?.view?.let { AppStart.find(it, RecyclerView::class.java) }?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.filter { AppStart.texts(it).isNotEmpty() } }.orEmpty()
        AppStart.until({ AppStart.tree(opened.window.decorView) }) { rows().size >= 2 }
        val (first, next) = rows()
        val place = AppStart.shownViews(first).filterIsInstance<TextView>().last()
        // The place's bottom edge must not pass the next row's top: with the place at top 300 and
        // height 40, the next row must start at 340 or lower.
        assertTrue(place.text.toString(), AppStart.top(place) + place.height <= AppStart.top(next))
    }

    @Test
    fun aTalentMessageWithoutAContentItemOpensTalent() {
        val main = AppStart.login("student", "student")
        val service = Robolectric.setupService(MessagingService::class.java)
        service.onMessageReceived(RemoteMessage(mapOf("title" to "New match", "message" to "A vacancy", "notification_type" to "11"), null))
        val posted = shadowOf(main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
            .single { it.channelId == main.getString(R.string.talent_feature_notification_channel_id) }
        val opened = AppStart.follow(shadowOf(posted.contentIntent).savedIntent, 0)
        AppStart.until({ "${AppStart.screen(opened)}" }) { AppStart.screen(opened)?.javaClass?.name?.contains(".screens.talent.") == true }
        // it was not opened through the notification centre (which would lie below it)
        val nav = (opened as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<androidx.navigation.fragment.NavHostFragment>().first().navController
        // getBackStackEntry throws IllegalArgumentException when the destination is not on the
        // back stack, so a failure here means NotificationCenter is absent.
        assertTrue("the notification centre lies below Talent", runCatching { nav.getBackStackEntry(R.id.NotificationCenter) }.isFailure)
    }
}
