/*
 * Declares Terra's core calls for Retrofit. The sign-in calls take a ready-made Authorization
 * header value, and the session call also sends the device. The other calls map their arguments to
 * path segments, query parameters, JSON bodies or multipart parts by annotation. Each returns a
 * NetworkCall of the parsed result.
 */
package app.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velsazo.mijnstucommapp.models.absence.AbsenceReport;
import com.velsazo.mijnstucommapp.models.attendance.Attendance;
import com.velsazo.mijnstucommapp.models.authentication.BackendVersion;
import com.velsazo.mijnstucommapp.models.authentication.Login;
import com.velsazo.mijnstucommapp.models.authentication.UserInfo;
import com.velsazo.mijnstucommapp.models.device.Device;
import com.velsazo.mijnstucommapp.models.dralario.DralaRio;
import com.velsazo.mijnstucommapp.models.dralario.DralaRioGroup;
import com.velsazo.mijnstucommapp.models.event.Event;
import com.velsazo.mijnstucommapp.models.external.ExternalDevice;
import com.velsazo.mijnstucommapp.models.external.ExternalDeviceLoginDetails;
import com.velsazo.mijnstucommapp.models.news.News;
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgress;
import com.velsazo.mijnstucommapp.models.requestmodels.DeviceRequestModel;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;
import com.velsazo.mijnstucommapp.models.student_support.Category;
import com.velsazo.mijnstucommapp.models.student_support.Issue;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgramWrapper;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress;

import java.util.ArrayList;
import java.util.List;

import app.requester.NetworkCall;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Terra: session, user, devices, news, events and the student's own records.
 */
public interface CoreService {

    /**
     * The caller supplies the complete Authorization header value. The three sign-in calls differ
     * only in path and in loginWithDevice's device body.
     */
    @POST("auth/login/external")
    NetworkCall<Login> login(@Header("Authorization") String authorization);

    @POST("auth/login")
    NetworkCall<Login> loginBasic(@Header("Authorization") String authorization);

    @POST("auth/session")
    NetworkCall<Login> loginWithDevice(@Header("Authorization") String authorization, @Body DeviceRequestModel device);

    @GET("user")
    NetworkCall<UserInfo> getUserInfo();

    @GET("version")
    NetworkCall<BackendVersion> getBackendVersion();

    /**
     * Creation is a POST and update is a PUT to the same devices path. Both send the device model
     * serialized as JSON.
     */
    @POST("devices")
    NetworkCall<Device> createDevice(@Body DeviceRequestModel device);

    @PUT("devices")
    NetworkCall<Device> updateDevice(@Body DeviceRequestModel device);

    /**
     * News and events page by offset and limit: offset 0 and limit 20 request
     * news?offset=0&limit=20.
     */
    @GET("news")
    NetworkCall<List<News>> getNews(@Query("offset") int offset, @Query("limit") int limit);

    @GET("events")
    NetworkCall<ArrayList<Event>> fetchEvents(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * The date is sent exactly as given, so its format is up to the caller.
     */
    @GET("absence")
    NetworkCall<List<AbsenceReport>> getAbsenceReport(@Query("date") String date);

    @POST("absence")
    NetworkCall<Void> postAbsenceDescription(@Body JsonObject body);

    @GET("attendance")
    NetworkCall<Attendance> getAttendance();

    /**
     * A null filter leaves out the filter parameter. The same holds for getDralaRioGroups.
     */
    @GET("exam-registrations")
    NetworkCall<List<DralaRio>> getExamRegistrations(@Query("filter") String filter);

    @GET("exam-registrations/groups")
    NetworkCall<List<DralaRioGroup>> getDralaRioGroups(@Query("filter") String filter);

    @POST("exam-registrations")
    NetworkCall<Void> postRegistration(@Body JsonArray body);

    @HTTP(method = "DELETE", path = "exam-registrations", hasBody = true)
    NetworkCall<Void> deleteRegistration(@Body JsonArray body);

    @POST("external-devices")
    NetworkCall<ExternalDeviceLoginDetails> createExternalDevice(@Body JsonObject body);

    @GET("external-devices")
    NetworkCall<ArrayList<ExternalDevice>> getExternalDevices();

    /**
     * Renaming sends the new data as a JSON body to the device's own path. Deleting uses the same
     * path.
     */
    @PUT("external-devices/{id}")
    NetworkCall<Void> renameExternalDevice(@Path("id") int id, @Body JsonObject body);

    @DELETE("external-devices/{id}")
    NetworkCall<Void> deleteExternalDevice(@Path("id") int id);

    @GET("staff")
    NetworkCall<List<StaffMember>> getStaffMembers();

    @GET("staff/contacts")
    NetworkCall<List<StaffMember>> getStaffContacts();

    @GET("study-progress")
    NetworkCall<List<StudyProgress>> getStudyProgress();

    @GET("study-progress/{examProgram}")
    NetworkCall<StudyProgramWrapper> getStudyProgram(@Path("examProgram") String examProgram);

    @GET("support/categories")
    NetworkCall<List<Category>> getCategories();

    @GET("support/issues")
    NetworkCall<List<Issue>> getIssues();

    /**
     * Title, description and category go as named text parts. A null attachment part is left out,
     * so an issue can be posted without a file.
     */
    @Multipart
    @POST("support/issues")
    NetworkCall<Void> postIssue(@Part("title") RequestBody title, @Part("description") RequestBody description,
                                @Part("category_id") RequestBody categoryId, @Part MultipartBody.Part attachment);

    @GET("enrollment-progress")
    NetworkCall<List<EnrollmentProgress>> getEnrollmentProgress();
}
