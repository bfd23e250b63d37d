/*
 * Declares Terra's HTTP calls as a Retrofit interface. Each method's annotations give the verb, a
 * path relative to the Retrofit instance's base URL, and how arguments become path segments, query
 * parameters, JSON bodies or multipart parts. Every method returns a NetworkCall of the parsed
 * response type. Where only the status matters, the type is Void and any response body is
 * discarded.
 */
package api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velsazo.mijnstucommapp.models.buddy.Buddy;
import com.velsazo.mijnstucommapp.models.buddy.BuddyProfile;
import com.velsazo.mijnstucommapp.models.device.Device;
import com.velsazo.mijnstucommapp.models.notifications.Notification;
import com.velsazo.mijnstucommapp.models.notifications.NotificationSetting;
import com.velsazo.mijnstucommapp.models.presenceregistration.BeaconId;
import com.velsazo.mijnstucommapp.models.requestmodels.DeviceRequestModel;

import java.util.List;

import app.requester.NetworkCall;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Terra: buddies, notifications, presence, logout and push devices.
 */
public interface ApiService {

    /**
     * Each named RequestBody becomes a form part with that name. The unnamed image part carries
     * its own headers. Retrofit leaves out any part passed as null.
     */
    @Multipart
    @POST("buddy/profile")
    NetworkCall<BuddyProfile> createBuddyProfile(@Part("name") RequestBody name, @Part("email") RequestBody email,
                                                 @Part("telephone") RequestBody phoneNumber, @Part("education") RequestBody study,
                                                 @Part("hobbies") RequestBody hobby, @Part("comments") RequestBody extraInfo,
                                                 @Part MultipartBody.Part image);

    /**
     * Sends the same parts as createBuddyProfile plus image_url, to the update path.
     */
    @Multipart
    @POST("buddy/profile/update")
    NetworkCall<BuddyProfile> updateBuddyProfile(@Part("name") RequestBody name, @Part("email") RequestBody email,
                                                 @Part("telephone") RequestBody phoneNumber, @Part("education") RequestBody study,
                                                 @Part("hobbies") RequestBody hobby, @Part("comments") RequestBody extraInfo,
                                                 @Part("image_url") RequestBody defaultProfilePictureHash,
                                                 @Part MultipartBody.Part image);

    @GET("buddy/profile")
    NetworkCall<BuddyProfile> getBuddyProfile();

    @GET("buddy/buddies")
    NetworkCall<List<Buddy>> getBuddies();

    @GET("buddy/mine")
    NetworkCall<Buddy> getMyBuddy();

    @POST("buddy/connect")
    NetworkCall<Void> connectToBuddy(@Body JsonObject body);

    @POST("buddy/report")
    NetworkCall<Void> reportBuddy(@Body JsonObject body);

    /**
     * Pages by offset and limit: offset 20 and limit 10 request notifications?offset=20&limit=10.
     */
    @GET("notifications")
    NetworkCall<List<Notification>> getNotifications(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * The count comes back as a raw JsonElement, so the caller reads it from whatever shape the
     * server sends.
     */
    @GET("notifications/unread-count")
    NetworkCall<JsonElement> getUnreadNotificationCount();

    /**
     * The int id is written into the path as text, and the JSON object goes as the request body.
     */
    @PUT("notifications/{id}")
    NetworkCall<Void> setNotificationRead(@Path("id") int id, @Body JsonObject body);

    @DELETE("notifications/{id}")
    NetworkCall<Void> deleteNotification(@Path("id") int id);

    @GET("notifications/settings")
    NetworkCall<List<NotificationSetting>> getNotificationSettings();

    /**
     * This PUT has no body parameter, so Retrofit sends an empty body. enabled appears as
     * enabled=true or enabled=false.
     */
    @PUT("notifications/settings/{typeId}")
    NetworkCall<Void> setNotificationSetting(@Path("typeId") int typeId, @Query("enabled") boolean enabled);

    @POST("presence")
    NetworkCall<BeaconId> registerPresence(@Body JsonObject body);

    @DELETE("presence/{id}")
    NetworkCall<Void> unregisterPresence(@Path("id") String id);

    /**
     * Both logout calls POST an empty body and discard any response body.
     */
    @POST("auth/logout/student")
    NetworkCall<Void> getStudentLogoutCall();

    @POST("auth/logout/parent")
    NetworkCall<Void> getParentLogoutCall();

    @POST("devices")
    NetworkCall<Device> registerDevice(@Body DeviceRequestModel device);
}
