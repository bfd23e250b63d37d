/*
 * Runs the repositories against a BackendStandIn server and reads each LiveData result with await,
 * which drives Robolectric's main looper until a response comes. Each test first fetches live
 * data, then stops the server and repeats the call. The repeat must report error -200 together
 * with the data the first call left behind. setUp sets the app context and both storage singletons
 * before AppServices.initialize builds the services on them. tearDown stops the server after every
 * test.
 */
package app.repository

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.resource.Resource
import app.resource.ResourceStatus
import com.google.gson.JsonParser
import com.velsazo.mijnstucommapp.VelsaZoApplication
import com.velsazo.mijnstucommapp.config.ConfigHandler
import com.velsazo.mijnstucommapp.models.config.Config
import com.velsazo.mijnstucommapp.models.storage.FileLocalStorage
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import services.AppServices
import standin.BackendStandIn

/**
 * The repositories against the stand-in backend: its data arrives through NetworkCall, ApiResult
 * and Resource; with the backend gone the same call fails with -200 and brings the cached data.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {

    private lateinit var backend: BackendStandIn
    /**
     * The first user in the seed.json test resource supplies the login credentials; a missing
     * resource fails at the !!.
     */
    private val student = JsonParser.parseReader(javaClass.getResourceAsStream("/seed.json")!!.reader())
        .asJsonObject["users"].asJsonArray[0].asJsonObject

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        VelsaZoApplication.appContext = context
        SharedPreferencesLocalStorage.setInstanceWithContext(context)
        FileLocalStorage.setInstanceWithContext(context)
        backend = BackendStandIn().start()
        AppServices.initialize(context)
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun configComesFromTheConfigUrlAndFromTheCacheWhenTheBackendIsGone() {
        val config = await(ConfigRepository().getModules())
        assertNull(config.error)
        // The settings entry's url_explorer attribute must equal the URL the server reports for
        // its explorer.
        assertEquals(backend.explorerUrl(), config.data!!["settings"]!!.attributes()["url_explorer"])

        backend.stop()
        val offline = await(ConfigRepository().getModules())
        assertEquals(-200, offline.error!!.code)
        // Only the keys are compared: the cached copy must hold the same entries as the live
        // answer.
        assertEquals(config.data!!.keys, offline.data!!.keys)
    }

    @Test
    fun terraNeedsAKnownSessionAndFallsBackToTheCache() {
        val login = await(LoginRepository().loginWithCredentialsAndDevice(student["username"].asString, student["password"].asString, false))
        // The access token from a real login authorises the news call; an unknown token must be
        // refused with 401.
        LoginRepository().saveAccessToken(login.data!!.accessToken)
        val news = await(NewsRepository().getNews(false, true))
        assertNull(news.error)
        assertEquals("Wi-Fi maintenance", news.data!![0].title)

        LoginRepository().saveAccessToken("unknown")
        assertEquals(401, await(NewsRepository().getNews(false, true)).error!!.code)

        LoginRepository().saveAccessToken(login.data!!.accessToken)
        backend.stop()
        val offline = await(NewsRepository().getNews(false, true))
        assertEquals(-200, offline.error!!.code)
        assertEquals(news.data!!.map { it.title }, offline.data!!.map { it.title })
    }

    @Test
    fun explorerIsReachedThroughTheConfiguredUrlWithTheIdToken() {
        // The config, the access token and the user info are all stored in the app before the
        // contacts call. The explorer request is then made from that saved state.
        ConfigHandler.getInstance().storeNewConfig(Config(await(ConfigRepository().getModules()).data!!))
        val loginRepository = LoginRepository()
        loginRepository.saveAccessToken(await(loginRepository.loginWithCredentialsAndDevice(student["username"].asString, student["password"].asString, false)).data!!.accessToken)
        loginRepository.saveUserInfo(await(loginRepository.getUserInfo()).data!!)
        val contacts = await(ContactRepository().getContacts(true))
        assertNull(contacts.error)
        assertTrue(contacts.data!!.any { it.name == "Student desk" })

        backend.stop()
        val offline = await(ContactRepository().getContacts(true))
        assertEquals(-200, offline.error!!.code)
        assertEquals(contacts.data!!.map { it.name }, offline.data!!.map { it.name })
    }

    @Test
    fun whatIsSentChangesWhatLaterCallsReturn() {
        val login = await(LoginRepository().loginWithCredentialsAndDevice(student["username"].asString, student["password"].asString, false))
        LoginRepository().saveAccessToken(login.data!!.accessToken)
        val repository = NotificationRepository()
        // The seed must hold at least one unread notification; first throws otherwise.
        val unread = await(repository.getNotifications(false, true)).data!!.first { !it.read }

        assertNull(await(repository.setNotificationRead(unread.id, true)).error)
        // A fresh fetch after each change reads the server's state back, so the read flag and then
        // the deletion must have reached it.
        assertTrue(await(repository.getNotifications(false, true)).data!!.first { it.id == unread.id }.read)

        assertNull(await(repository.deleteNotification(unread.id)).error)
        assertTrue(await(repository.getNotifications(false, true)).data!!.none { it.id == unread.id })
    }

    /** Runs the main looper until the first response arrives. */
    private fun <T> await(data: LiveData<Resource<T>>): Resource<T> {
        var response: Resource<T>? = null
        // Values with any other status are skipped. So a LiveData that first reports another
        // status and then a response yields that response, and later emissions are ignored.
        val observer = Observer<Resource<T>> { if (response == null && it?.status == ResourceStatus.RESPONSE) response = it }
        // observeForever needs no lifecycle owner, so the test can observe outside any activity.
        // The observer is removed afterwards so it does not outlive the call.
        data.observeForever(observer)
        val end = System.currentTimeMillis() + 10_000
        while (response == null && System.currentTimeMillis() < end) {
            // Each pass runs what is queued on the main looper, where results are delivered, then
            // sleeps so network threads get time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        data.removeObserver(observer)
        return response ?: throw AssertionError("no response within 10 s")
    }
}
