/*
 * Sends contact properties as a JSON object to the CRM's contacts path and discards any response
 * body.
 */
package app.api;

import com.google.gson.JsonObject;

import app.requester.NetworkCall;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The CRM that takes the demo sign-up.
 */
public interface CampaignService {

    @POST("contacts")
    NetworkCall<Void> updateContactProperties(@Body JsonObject body);
}
