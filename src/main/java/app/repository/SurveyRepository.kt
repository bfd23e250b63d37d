/*
 * Fetches surveys and their questions and submits star-rated answers. On every call it picks
 * legacy or current endpoints from the backend version held in local storage. Current endpoints
 * also carry user identifiers taken from the stored student number or username, trimmed and
 * stripped of accents; the config decides which one is used and whether an optional id is sent.
 * Surveys reach callers as LiveData, or through a consumer in observeSurveys, where a failure is
 * logged rather than passed on.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import data.resource.ApiResult
import app.util.CrashReporter
import app.util.StringUtils
import app.util.satisfiesVersion
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.velsazo.mijnstucommapp.config.ConfigProviderSurvey
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage
import com.velsazo.mijnstucommapp.models.survey.Survey
import com.velsazo.mijnstucommapp.models.survey.answers.StarAnswer
import com.velsazo.mijnstucommapp.models.survey.questions.QuestionEntity
import java9.util.function.Consumer
import okhttp3.ResponseBody
import app.resource.Resource

class SurveyRepository : BaseRepository() {
    private val configProvider: ConfigProviderSurvey

    init {
        this.configProvider = ConfigProviderSurvey()
    }

    /**
     * Read from storage on each access, so a changed stored version takes effect on the next
     * request without recreating the repository.
     */
    private val isLegacyBackend: Boolean
        get() {
            val backendVersion = SharedPreferencesLocalStorage.getInstance().backendVersion
            // Legacy when the stored backend version is below "1.41.0"; every request below
            // branches on this.
            return !backendVersion.satisfiesVersion("1.41.0")
        }

    /**
     * The config chooses between the student number and the username; getSurveys receives this
     * alongside the student number.
     */
    private val userId: String
        get() {
            if (configProvider.shouldUseStudentNumberAsUserId()) {
                return studentNumberTrimmed
            } else {
                return usernameTrimmed
            }
        }

    /**
     * Answers are paired with questions by position, so answers needs at least as many entries as
     * questions, and a null questionId throws at the !! check. With null or empty questions the
     * body is {"answers": [], "type": "Android"}.
     */
    private fun buildAnswersBody(
        questions: List<QuestionEntity>?, answers: List<StarAnswer>
    ): JsonObject {
        val answersArray = JsonArray()
        val jsonBody = JsonObject()

        if (!questions.isNullOrEmpty()) {
            for (i in questions.indices) {
                val questionId = questions.get(i).questionId!!
                val value = answers.get(i).value.toString()
                val comment = answers.get(i).comment.toString()

                val answer = JsonObject()
                answer.addProperty("question_id", questionId)
                answer.addProperty("comment", comment)
                answer.addProperty("answer", value)

                answersArray.add(answer)
            }
        }

        jsonBody.add("answers", answersArray)
        jsonBody.addProperty("type", "Android")

        return jsonBody
    }

    /**
     * The trim predicate it <= ' ' removes spaces and control characters from both ends before
     * accents are stripped.
     */
    private val studentNumberTrimmed: String
        get() = StringUtils.stripAccents(
            SharedPreferencesLocalStorage.getInstance().getStudentNumber().trim { it <= ' ' }
        )

    private val usernameTrimmed: String
        get() = StringUtils.stripAccents(
            SharedPreferencesLocalStorage.getInstance().getUsername().trim { it <= ' ' }
        )

    /**
     * Unlike userId, this ignores the config and is the student number on every call.
     */
    private val requestUserId: String
        get() = studentNumberTrimmed

    // Empty unless the config asks for a user id in the request
    private val optionalUserId: String
        get() {
            if (configProvider.shouldAddUserIdInRequest()) {
                if (configProvider.shouldUseStudentNumberAsUserId()) {
                    return studentNumberTrimmed
                } else {
                    return usernameTrimmed
                }
            } else {
                return ""
            }
        }

    /**
     * The legacy submission sends only the survey id and body; the current one adds both
     * identifiers.
     */
    fun submitSurveyAnswers(
        surveyId: String, questions: List<QuestionEntity>, answers: List<StarAnswer>
    ): MutableLiveData<Resource<ResponseBody?>?> {
        val jsonBody = buildAnswersBody(questions, answers)
        val networkCall = if (this.isLegacyBackend)
            serviceD.submitSurveyLegacy(
                surveyId, jsonBody
            )
        else
            serviceD.submitSurvey(surveyId, jsonBody, requestUserId, optionalUserId)

        return createLiveData(networkCall)
    }

    fun prefetchSurveys() {
        if (this.isLegacyBackend) {
            serviceD.legacySurveys
        } else {
            // The response is not used.
            serviceD.getSurveys(
                studentNumberTrimmed, userId
            ).enqueue { }
        }
    }

    fun getSurveyQuestions(surveyId: String): LiveData<Resource<List<QuestionEntity?>?>?> {
        val networkCall = if (this.isLegacyBackend)
            serviceD.getSurveyQuestionsLegacy(
                surveyId
            )
        else
            serviceD.getSurveyQuestions(
                surveyId, requestUserId, optionalUserId
            )

        return createLiveData(networkCall)
    }

    /**
     * Chooses the endpoint the same way as prefetchSurveys and observeSurveys, then wraps it in
     * the refreshing helper.
     */
    fun getSurveys(isManualRefresh: Boolean): MutableLiveData<Resource<List<Survey?>?>?> {
        val networkCall = if (this.isLegacyBackend)
            serviceD.legacySurveys
        else
            serviceD.getSurveys(
                studentNumberTrimmed, userId
            )

        return createRefreshingLiveData(networkCall, isManualRefresh)
    }

    fun observeSurveys(consumer: Consumer<List<Survey?>?>) {
        val networkCall = if (this.isLegacyBackend)
            serviceD.legacySurveys
        else
            serviceD.getSurveys(
                studentNumberTrimmed, userId
            )

        // The consumer is called from the network callback rather than on a LiveData observer.
        networkCall.enqueue { networkResponse -> observeSurveys(networkResponse, consumer) }
    }

    /**
     * The consumer runs only when data is present. With no data, an error whose code is not -200
     * goes to CrashReporter with its code and message, and a result with neither data nor error is
     * ignored.
     */
    private fun observeSurveys(
        networkResponse: ApiResult<List<Survey>?>, consumer: Consumer<List<Survey?>?>
    ) {
        val surveyList = networkResponse.getData()
        val error = networkResponse.getError()

        if (surveyList != null) {
            consumer.accept(surveyList)
        } else {
            if (error != null && error.getCode() != -200) {
                val errorMsg = logTag + "getSurveys_onResponse: " + "Network call not successful. " + "ErrorCode:" + error.getCode() + " msg:" + error.getMessage()
                CrashReporter.logError(errorMsg, Exception(errorMsg))
            }
        }
    }
}
