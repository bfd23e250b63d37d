/*
 * Declares Retrofit calls for surveys and what's new. Each survey call has a variant taking
 * student_number and user_id query values and a Legacy variant without them. Retrofit omits null
 * query values, so passing both as null produces the Legacy request.
 */
package app.api;

import com.google.gson.JsonObject;
import com.velsazo.mijnstucommapp.models.survey.Survey;
import com.velsazo.mijnstucommapp.models.survey.questions.QuestionEntity;
import com.velsazo.mijnstucommapp.models.whats_new.FeatureHighlight;

import java.util.List;

import app.requester.NetworkCall;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Terra: surveys and what's new.
 */
public interface GeneralService {

    @GET("surveys")
    NetworkCall<List<Survey>> getSurveys(@Query("student_number") String studentNumber, @Query("user_id") String userId);

    @GET("surveys")
    NetworkCall<List<Survey>> getLegacySurveys();

    /**
     * The survey id goes into the path. requestUserId fills student_number and optionalUserId
     * fills user_id.
     */
    @GET("surveys/{id}/questions")
    NetworkCall<List<QuestionEntity>> getSurveyQuestions(@Path("id") String surveyId, @Query("student_number") String requestUserId,
                                                         @Query("user_id") String optionalUserId);

    @GET("surveys/{id}/questions")
    NetworkCall<List<QuestionEntity>> getSurveyQuestionsLegacy(@Path("id") String surveyId);

    /**
     * The answers response is read as a raw ResponseBody, which the caller must consume and close.
     */
    @POST("surveys/{id}/answers")
    NetworkCall<ResponseBody> submitSurvey(@Path("id") String surveyId, @Body JsonObject body,
                                           @Query("student_number") String requestUserId, @Query("user_id") String optionalUserId);

    @POST("surveys/{id}/answers")
    NetworkCall<ResponseBody> submitSurveyLegacy(@Path("id") String surveyId, @Body JsonObject body);

    @GET("whats-new")
    NetworkCall<List<FeatureHighlight>> getWhatsNew();
}
