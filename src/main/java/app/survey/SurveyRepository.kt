/*
 * Keeps surveys in file storage and picks one to offer: a survey whose state is OPEN and whose UTC
 * start and end dates bracket the current time. Lookups fetch the list from FileLocalStorage on
 * every call. When no stored survey qualifies, withOpenSurvey asks the data source, merges the
 * result so stored copies replace fetched ones with the same id, saves it, and passes a qualifying
 * survey to the callback. State changes are saved by replacing the stored survey that has the same
 * id.
 */
package app.survey

import com.velsazo.mijnstucommapp.config.ConfigProviderSurvey
import com.velsazo.mijnstucommapp.models.storage.FileLocalStorage
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage
import com.velsazo.mijnstucommapp.models.survey.Survey
import com.velsazo.mijnstucommapp.models.survey.SurveyState
import app.cache.CacheManager
import app.repository.SurveyRepository as SurveyDataSource
import app.util.TimeZoneUtils
import java9.util.Lists
import java9.util.Optional
import java9.util.function.Consumer
import java9.util.function.Predicate
import java9.util.function.UnaryOperator
import java9.util.stream.StreamSupport
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class SurveyRepository {

    /**
     * True when any stored visibility value is in the configured list, or when the configured list
     * is empty, which shows the module regardless of stored values.
     */
    fun isVisibleForFeedback(): Boolean =
        configProvider.getVisibilityForFeedbackModule().run {
            SharedPreferencesLocalStorage.getInstance().currentVisibility
                .any { this.contains(it) }
                    || isEmpty()
        }

    fun refreshLocalData() {
        FileLocalStorage.getInstance().flush()
        CacheManager.getInstance().clear()
        SharedPreferencesLocalStorage.getInstance().cacheDateRefresh()
        SharedPreferencesLocalStorage.getInstance().storeUserTimeZone(TimeZoneUtils.getAndSetDefaultTimeZoneId())
    }

    private val configProvider = ConfigProviderSurvey()

    /** Set when another startup dialog was shown, so no survey prompt follows in this session. */
    private var surveyShown = false

    fun markSurveyShown() {
        surveyShown = true
    }

    /**
     * The flag lives on this instance, so a new SurveyRepository reports a survey as due again.
     */
    fun isSurveyDue(): Boolean = !surveyShown

    companion object SurveyFinder {

        @JvmStatic
        fun getOpenSurveyId(): Optional<String> =
            if (findFirstOpen(getStoredSurveys()) != null) {
                findFirstOpen(getStoredSurveys())!!.map(Survey::id)
            } else {
                Optional.empty()
            }

        /**
         * Searches all stored surveys regardless of state or dates; a null id matches only surveys
         * whose id is null.
         */
        @JvmStatic
        fun findSurveyById(id: String?): Optional<Survey> =
            StreamSupport.stream(getStoredSurveys()).filter(SurveyIdMatcher(id)).findAny()

        /**
         * Runs action on an active stored survey if one exists; otherwise it fetches from the data
         * source, and action runs only if a merged survey is active.
         */
        fun withOpenSurvey(action: Consumer<Survey>) {
            if (findFirstOpen(getStoredSurveys()) != null) {
                findFirstOpen(getStoredSurveys())?.ifPresentOrElse(
                    action
                ) {
                    fetchSurveys(
                        action
                    )
                }
            }
        }

        /**
         * Mutates the given survey, then saves it over the stored entry with the same id; with no
         * such entry, the stored list is saved unchanged.
         */
        @JvmStatic
        fun updateSurveyState(survey: Survey, state: SurveyState) {
            survey.state = state
            replaceStoredSurvey(survey)
        }

        /**
         * Looser than isSurveyActive: any state other than COMPLETED counts, as long as the dates
         * bracket now.
         */
        fun getOpenSurveys(): List<Survey> {
            findFirstOpen(null)
            return getStoredSurveys().filter { survey ->
                survey.state != SurveyState.COMPLETED
                        && DateTime(survey.startDate, DateTimeZone.UTC).isBeforeNow()
                        && DateTime(survey.endDate, DateTimeZone.UTC).isAfterNow()
            }
        }

        fun hasOpenSurveys(): Boolean = !getOpenSurveys().isEmpty()

        fun mergeWithStored(surveys: List<Survey>?): List<Survey>? {
            val stored: List<Survey> = getStoredSurveys()
            val storedSurveyIds: List<String?> = stored.map { it.id }
            // Stored copies win so local state survives a fetch, e.g. stored [A COMPLETED] and
            // fetched [A OPEN, B] give [A COMPLETED, B]; the passed list is edited in place.
            Lists.replaceAll(surveys, ReplaceWithStoredOperator(storedSurveyIds, stored))
            saveSurveys(surveys)
            return surveys
        }

        private fun fetchSurveys(onSelected: Consumer<Survey>) {
            SurveyDataSource().observeSurveys(SurveyListConsumer(onSelected))
        }

        private fun getStoredSurveys(): List<Survey> =
            FileLocalStorage.getInstance().surveys

        private fun replaceStoredSurvey(replacement: Survey) {
            val modified: List<Survey> = getStoredSurveys()
            Lists.replaceAll(modified, ReplaceSurveyOperator(replacement))
            saveSurveys(modified)
        }

        /**
         * A null list is ignored, leaving the stored surveys as they were.
         */
        private fun saveSurveys(modified: List<Survey>?) {
            modified?.let {
                FileLocalStorage.getInstance().replaceSurveys(
                    modified
                )
            }
        }

        private fun notifyFirstMatch(onSelected: Consumer<Survey>, fetchedSurveys: List<Survey>?) {
            findFirstOpen(mergeWithStored(fetchedSurveys))?.ifPresent(onSelected)
        }

        /**
         * A null list yields an empty Optional; otherwise findAny picks one active survey.
         */
        private fun findFirstOpen(list: List<Survey>?): Optional<Survey>? =
            if (list == null) Optional.empty() else StreamSupport.stream(list).filter(::isSurveyActive).findAny()

        /**
         * Both bounds are strict, so a survey whose start equals now is not yet active.
         */
        private fun isSurveyActive(survey: Survey): Boolean =
            (survey.state == SurveyState.OPEN)
                    && DateTime(survey.startDate, DateTimeZone.UTC).isBeforeNow()
                    && DateTime(survey.endDate, DateTimeZone.UTC).isAfterNow()
    }

    private class SurveyListConsumer(private val onSelected: Consumer<Survey>) : Consumer<List<Survey?>?> {
        override fun accept(t: List<Survey?>?) {
            notifyFirstMatch(onSelected, t?.filterNotNull())
        }
    }

    private class SameSurveyPredicate(private val survey: Survey) : Predicate<Survey> {
        override fun test(t: Survey): Boolean = t.id == survey.id
    }

    /**
     * get() cannot fail here because the id was found among the stored surveys' ids.
     */
    private class ReplaceWithStoredOperator(private val storedSurveyIds: List<String?>, private val stored: List<Survey>) : UnaryOperator<Survey> {
        override fun apply(newSurvey: Survey): Survey =
            if (storedSurveyIds.contains(newSurvey.id)) StreamSupport.stream(stored).filter(
                SameSurveyPredicate(
                    newSurvey
                )
            ).findAny().get() else newSurvey
    }

    /**
     * Every element that shares the replacement's id becomes the replacement; the others stay as
     * they are.
     */
    private class ReplaceSurveyOperator(private val replacement: Survey) : UnaryOperator<Survey> {
        override fun apply(target: Survey): Survey =
            replacement.takeIf { target.id == it.id } ?: target
    }

    private class SurveyIdMatcher(private val id: String?) : Predicate<Survey> {
        override fun test(t: Survey): Boolean = t.id == id
    }
}
