/*
 * Declares the Explorer backend's calls for Retrofit. Because the interface is Kotlin, some calls
 * are read-only properties and some take default arguments. Nullable query arguments act as
 * optional filters: Retrofit omits a query parameter whose value is null, so one method serves
 * both filtered and unfiltered requests. Responses are parsed into model types, lists, or, for the
 * timetable, a map.
 */
package api

import app.requester.NetworkCall
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.velsazo.mijnstucommapp.models.contacts.Contact
import com.velsazo.mijnstucommapp.models.content.DynamicContent
import com.velsazo.mijnstucommapp.models.news.News
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgress
import com.velsazo.mijnstucommapp.models.results.Result
import com.velsazo.mijnstucommapp.models.roomavailability.LocationDetails
import com.velsazo.mijnstucommapp.models.roomavailability.RoomNameAndId
import com.velsazo.mijnstucommapp.models.talent.Match
import com.velsazo.mijnstucommapp.models.talent.Step
import com.velsazo.mijnstucommapp.models.timetable.SearchResult
import com.velsazo.mijnstucommapp.models.timetable.Subscription
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent
import com.velsazo.mijnstucommapp.models.timetable.TimetableOption
import com.velsazo.mijnstucommapp.models.timetable.TimetableWizardItem
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Explorer, the institution's backend: dashboard, contacts, results, rooms, timetable and talent.
 */
interface ApiService2 {

    /**
     * The annotation sits on the getter, so Retrofit sees a method with no parameters. Every read
     * of the property creates a new call.
     */
    @get:GET("enrollment-progress")
    val enrollmentProgress: NetworkCall<List<EnrollmentProgress>>

    @get:GET("contacts")
    val contacts: NetworkCall<List<Contact>>

    @GET("news")
    fun getNews(@Query("offset") offset: Int, @Query("limit") limit: Int): NetworkCall<List<News>>

    @GET("results/latest")
    fun getLatestResults(@Query("limit") limit: Int): NetworkCall<List<Result>>

    /**
     * A null filter sends a plain results request with no type parameter.
     */
    @GET("results")
    fun getResults(@Query("type") filter: String?): NetworkCall<List<Result>>

    @GET("rooms")
    fun searchRooms(@Query("query") query: String): NetworkCall<List<RoomNameAndId>>

    @GET("rooms/{id}")
    fun getLocationInfo(@Path("id") id: String): NetworkCall<LocationDetails>

    @GET("dynamic-content")
    fun getDynamicContent(@Query("page") page: String?): NetworkCall<List<DynamicContent>>

    /**
     * The response is a map from string keys to each key's list of events.
     */
    @GET("timetable")
    fun getTimetable(@Query("start") start: String, @Query("end") end: String): NetworkCall<Map<String, List<TimetableEvent>>>

    /**
     * Kotlin callers may skip any argument, since each default is null. getTimetableEvents(limit =
     * 3, isDashboard = true) requests timetable/events?limit=3&dashboard=true. A call with no
     * arguments sends no query at all.
     */
    @GET("timetable/events")
    fun getTimetableEvents(
        @Query("start") startDate: String? = null,
        @Query("end") endDate: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("dashboard") isDashboard: Boolean? = null
    ): NetworkCall<List<TimetableEvent>>

    @GET("timetable/subscriptions")
    fun getSubscriptions(): NetworkCall<ArrayList<Subscription>>

    @GET("timetable/search")
    fun searchTimetable(@Query("type") type: String, @Query("query") query: String, @Query("limit") limit: Int): NetworkCall<ArrayList<SearchResult>>

    @POST("timetable/subscriptions")
    fun postSubscription(@Body body: JsonObject): NetworkCall<Void>

    /**
     * enabled is an Int, so it is sent as its number text, for example enabled=1.
     */
    @PUT("timetable/subscriptions/{parentId}/children/{childId}")
    fun updateSubscriptionEnabled(@Path("parentId") parentId: String, @Path("childId") childId: String, @Query("enabled") enabled: Int): NetworkCall<Void>

    /**
     * Options and wizard items are fetched with POST, with the request described in a JSON body
     * rather than in query parameters.
     */
    @POST("timetable/options")
    fun getTimetableOptions(@Body body: JsonObject): NetworkCall<ArrayList<TimetableOption>>

    @POST("timetable/wizard")
    fun getWizardItems(@Body body: JsonObject): NetworkCall<ArrayList<TimetableWizardItem>>

    @DELETE("timetable/subscriptions/{id}")
    fun unsubscribe(@Path("id") subscriptionId: String): NetworkCall<Void>

    @GET("talent/{hash}/matches")
    fun getMatches(@Path("hash") talentHash: String): NetworkCall<List<Match>>

    /**
     * A null answerId leaves out answer_id.
     */
    @GET("talent/steps/{step}")
    fun getTalentStep(@Path("step") step: Int, @Query("answer_id") answerId: Int?): NetworkCall<Step>

    @GET("talent/{hash}/matches/{id}")
    fun getMatch(@Path("hash") ownHash: String, @Path("id") matchId: String?): NetworkCall<Match>

    /**
     * The body type is JsonElement rather than JsonObject, so any JSON shape may be sent.
     */
    @POST("talent/{hash}/profile")
    fun sendTalentProfile(@Path("hash") talentHash: String, @Body body: JsonElement): NetworkCall<Void>

    @POST("talent/{hash}/matches/{vacancyId}/contact")
    fun submitVacancyContact(@Path("hash") talentHash: String, @Path("vacancyId") vacancyId: Int, @Body body: JsonElement): NetworkCall<Void>

    @DELETE("talent/{hash}/profile")
    fun deleteTalentProfile(@Path("hash") talentHash: String): NetworkCall<Void>
}
