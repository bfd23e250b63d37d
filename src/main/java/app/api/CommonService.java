/*
 * Declares Retrofit calls for content, status messages and space registrations. Each
 * space-registration call exists twice with the same path and body. The Legacy variant adds an
 * X-User-Id header taken from its argument.
 */
package app.api;

import com.google.gson.JsonObject;
import com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration;
import com.velsazo.mijnstucommapp.models.content.Content;
import com.velsazo.mijnstucommapp.models.content.DynamicContent;
import com.velsazo.mijnstucommapp.models.messaging.StatusMessage;

import java.util.List;

import app.requester.NetworkCall;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Terra: content pages, status messages and space check-in.
 */
public interface CommonService {

    @GET("content/{type}")
    NetworkCall<Content> getContent(@Path("type") int contentType);

    @GET("dynamic-content/{page}")
    NetworkCall<List<DynamicContent>> getDynamicContent(@Path("page") String page);

    @GET("status-messages/{area}")
    NetworkCall<StatusMessage> getStatusMessage(@Path("area") int areaCode);

    /**
     * This POST has no body parameter, so Retrofit sends an empty body and the path alone names
     * the space.
     */
    @POST("space-registrations/{spaceId}/toggle")
    NetworkCall<Void> toggleSpaceRegistration(@Path("spaceId") String spaceId);

    /**
     * Retrofit omits a header whose value is null, so a null xUserId makes this the same request
     * as toggleSpaceRegistration.
     */
    @POST("space-registrations/{spaceId}/toggle")
    NetworkCall<Void> toggleSpaceRegistrationLegacy(@Header("X-User-Id") String xUserId, @Path("spaceId") String spaceId);

    @GET("space-registrations")
    NetworkCall<List<SpaceRegistration>> getSpaceRegistrations();

    @GET("space-registrations")
    NetworkCall<List<SpaceRegistration>> getSpaceRegistrationsLegacy(@Header("X-User-Id") String xUserId);

    /**
     * The lookup is a POST so that its criteria travel in the JSON body. It answers with one
     * registration.
     */
    @POST("space-registrations/lookup")
    NetworkCall<SpaceRegistration> getSpaceRegistration(@Body JsonObject body);

    @POST("space-registrations/lookup")
    NetworkCall<SpaceRegistration> getSpaceRegistrationLegacy(@Header("X-User-Id") String xUserId, @Body JsonObject body);
}
