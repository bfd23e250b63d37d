/*
 * Exercises surveys from the login prompt to the answers the backend receives. The tests cover
 * answering a survey from the More list, including a comment on a low rating; a failed send that
 * leaves the survey open; rejecting one prompt and then facing a required one; and a "later"
 * choice whose reminder job posts a notification. Surveys come from the backend's "surveys" array,
 * and tests add a second one by copying the first under a new id. Answers are read back from
 * "surveyAnswers" and saved states from SurveyRepository, so each test checks both the screen and
 * what was stored. Dialog helpers search every shown DialogFragment, including those nested in
 * child fragment managers.
 */
package com.velsazo.mijnstucommapp.controller.screens.survey

import android.app.Activity
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.databinding.SurveyQuestionBinding
import com.google.gson.JsonParser
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity
import com.velsazo.mijnstucommapp.controller.screens.survey.overview.SurveyOverviewFragment
import com.velsazo.mijnstucommapp.controller.screens.survey.questions.SurveyActivity
import com.velsazo.mijnstucommapp.models.survey.SurveyState
import com.velsazo.mijnstucommapp.services.SurveyRemindNotificationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** J29: the survey prompt in Main, the survey list, answering a survey. */
@RunWith(RobolectricTestRunner::class)
class SurveysJobTest {
    private val backend = BackendStandIn().start()
    @After fun stopBackend() = backend.stop()

    /**
     * Texts come from the topmost view, so dialogs over the activity are included.
     */
    private fun texts(a: Activity) = AppStart.texts(AppStart.topView(a))
    private fun waitFor(a: Activity, text: String) = AppStart.until({ AppStart.tree(AppStart.topView(a)) }) { text in texts(a) }

    @Test
    fun theListShowsTheOpenSurveysOfWhichOneIsAnsweredOneRatedQuestionAtATime() {
        // sv-1 is copied as sv-3 with its own title before login, so the app loads two open
        // surveys.
        backend.data().getAsJsonArray("surveys").add(backend.data().getAsJsonArray("surveys")[0].asJsonObject.deepCopy().apply {
            addProperty("id", "sv-3"); addProperty("popupTitle", "Course check") })
        val main = AppStart.login("student", "student").also { AppStart.closePrompts(it) }
        AppStart.tapMoreRow(main, "Survey")
        waitFor(main, "Quick survey")
        waitFor(main, "Course check") // every open survey has its row
        AppStart.tapText(main, "Quick survey")
        val survey = AppStart.follow(AppStart.settle(main)!!, 0)
        waitFor(survey, "How satisfied are you with the app?")
        // The binding is found on the content view's first child, and the test keeps that one
        // binding for every question page.
        val page = DataBindingUtil.findBinding<SurveyQuestionBinding>(survey.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertTrue("Question 1 of 3" in texts(survey))
        assertTrue(page.noButton.isShown) // the intro (first question) offers to leave
        // With no rating yet, the continue button is disabled.
        assertFalse(page.yesButton.isEnabled) // an unrated question cannot be passed
        // a 1-5 scale in whole steps: five stars, not stretched across the card
        assertEquals(listOf(5f, 1f), listOf(page.ratingBar.numStars.toFloat(), page.ratingBar.stepSize))
        // Being narrower than its parent shows the bar is not stretched across the card.
        assertTrue(page.ratingBar.width < (page.ratingBar.parent as View).width)

        // A rating set from code is enough to enable the continue button, which the test waits
        // for.
        page.ratingBar.rating = 2f
        AppStart.until { page.yesButton.isEnabled }
        page.yesButton.performClick()
        AppStart.until { AppStart.overlay(survey) != null } // a low rating asks for a comment
        // the comment dialog lies on a surface of its own (the app's card background)
        assertEquals(survey.getColor(R.color.card_background), (AppStart.overlay(survey)!!.requireView() as androidx.cardview.widget.CardView).cardBackgroundColor.defaultColor)
        // The comment field must be the only EditText shown in the top view.
        AppStart.shownViews(AppStart.topView(survey)).filterIsInstance<EditText>().single().setText("Too slow")
        AppStart.tapText(survey, survey.getString(R.string.dialog_feedback_ok))
        waitFor(survey, "Which module do you use most?")
        // Only the first question offers the leave button.
        assertFalse(page.noButton.isShown)
        page.ratingBar.rating = 4f
        AppStart.until { page.yesButton.isEnabled }
        page.yesButton.performClick()
        waitFor(survey, "Any remarks?")
        page.ratingBar.rating = 5f
        AppStart.until { page.yesButton.isEnabled }
        page.yesButton.performClick()
        waitFor(survey, "Thank you")
        AppStart.until { backend.data().getAsJsonArray("surveyAnswers").size() == 1 } // the thanks show while the answers are on their way
        val sent = backend.data().getAsJsonArray("surveyAnswers").single().asJsonObject
        assertEquals("sv-1", sent["survey"].asString)
        // Each answer carries question_id, the rating as a string and a comment. Only the first
        // question, rated 2, has a comment; the others send an empty one.
        assertEquals(JsonParser.parseString("""[{"question_id":101,"comment":"Too slow","answer":"2"},
            {"question_id":102,"comment":"","answer":"4"},{"question_id":103,"comment":"","answer":"5"}]"""), sent["answers"])
        // After the thanks, the no button closes the survey activity.
        page.noButton.performClick()
        assertTrue(survey.isFinishing)
        (AppStart.screen(main) as SurveyOverviewFragment).onResume() // the list shows again when the survey closes
        // The answered survey leaves the list while the copied one stays.
        AppStart.until({ texts(main).toString() }) { "Quick survey" !in texts(main) && "Course check" in texts(main) }
    }

    @Test
    fun answersThatFailToSendLeaveTheSurveyOpen() {
        val main = AppStart.login("student", "student").also { AppStart.closePrompts(it) }
        AppStart.tapMoreRow(main, "Survey")
        waitFor(main, "Quick survey")
        AppStart.tapText(main, "Quick survey")
        val survey = AppStart.follow(AppStart.settle(main)!!, 0)
        waitFor(survey, "How satisfied are you with the app?")
        val page = DataBindingUtil.findBinding<SurveyQuestionBinding>(survey.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        backend.data().getAsJsonArray("surveys").remove(0) // the stand-in refuses the answers to sv-1
        // Each question is rated 5 and confirmed. The next question must then show, and after the
        // last one the failure title shows instead of thanks.
        for (next in listOf("Which module do you use most?", "Any remarks?", survey.getString(R.string.feedback_no_succes_title))) {
            page.ratingBar.rating = 5f
            AppStart.until { page.yesButton.isEnabled }
            page.yesButton.performClick()
            waitFor(survey, next)
        }
        AppStart.until({ "stored: " + stored("sv-1") }) { stored("sv-1") == SurveyState.OPEN } // not kept as completed
        // Nothing reached the backend's answers.
        assertTrue(backend.data().getAsJsonArray("surveyAnswers").isEmpty)
    }

    /**
     * Collects DialogFragments whose dialog is showing, going down into child fragment managers
     * only of fragments that are added.
     */
    private fun shown(fm: FragmentManager): List<DialogFragment> = fm.fragments.flatMap { f ->
        listOfNotNull((f as? DialogFragment)?.takeIf { it.dialog?.isShowing == true }) + if (f.isAdded) shown(f.childFragmentManager) else emptyList() }

    /** Waits for the shown dialog with this text (the stand-in's status message may show beside the survey prompt). */
    private fun dialogWith(a: Activity, text: String): View {
        // find maps each shown dialog to its decor view and returns the first with a TextView of
        // exactly this text, or null.
        fun find() = shown((a as FragmentActivity).supportFragmentManager).map { it.dialog!!.window!!.decorView }
            .firstOrNull { d -> AppStart.shownViews(d).any { it is TextView && it.text.toString() == text } }
        AppStart.until({ AppStart.tree(AppStart.topView(a)) }) { find() != null }
        // find runs again after the wait, so the view returned is the one current at that moment.
        return find()!!
    }

    private fun tap(dialog: View, text: String) {
        AppStart.shownViews(dialog).first { it is TextView && it.text.toString() == text }.performClick()
        // Idling the main looper runs the work the click posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the survey's saved state through SurveyRepository by its id.
     */
    private fun stored(id: String) = app.survey.SurveyRepository.findSurveyById(id).get().state

    @Test
    fun aRejectedSurveyIsNotAskedAgainAndARequiredOneCanOnlyBeOpened() {
        backend.data().getAsJsonArray("surveys").add(backend.data().getAsJsonArray("surveys")[0].asJsonObject.deepCopy().apply {
            // sv-3 is marked required, which changes its prompt.
            addProperty("id", "sv-3"); addProperty("popupTitle", "Course check"); addProperty("required", 1) })
        val main = AppStart.login("student", "student")
        // Tapping no on the first prompt rejects sv-1, and the required survey's prompt follows.
        tap(dialogWith(main, "Quick survey"), main.getString(R.string.dialog_feedback_no))
        // The required prompt's text is the required prefix, a space, then the survey's title.
        val required = main.getString(R.string.dialog_feedback_required) + " Course check"
        val prompt = dialogWith(main, required)
        assertEquals(SurveyState.REJECTED, stored("sv-1"))
        // A required prompt offers no "later".
        assertFalse(AppStart.shownViews(prompt).any { it is TextView && it.text.toString() == main.getString(R.string.dialog_feedback_later) })
        tap(prompt, main.getString(R.string.dialog_feedback_ok))
        // OK on the required prompt starts SurveyActivity with sv-3 as survey_id.
        val opened = AppStart.settle(main)!!
        assertEquals(SurveyActivity::class.java.name, opened.component!!.className)
        assertEquals("sv-3", opened.getStringExtra("survey_id"))

        // A fresh MainActivity prompts again for the required survey but never again for the
        // rejected one.
        val again = AppStart.follow(Intent(main, MainActivity::class.java), 0)
        dialogWith(again, required)
        assertFalse(AppStart.shownViews(AppStart.topView(again)).any { it is TextView && it.text.toString() == "Quick survey" })
    }

    @Test
    fun laterSchedulesAReminderWhoseNotificationOpensTheSurvey() {
        val main = AppStart.login("student", "student")
        // Tapping "later" stores sv-1 as SKIPPED and schedules a job.
        tap(dialogWith(main, "Quick survey"), main.getString(R.string.dialog_feedback_later))
        assertEquals(SurveyState.SKIPPED, stored("sv-1"))
        // single() fails unless exactly one job is pending.
        val job = main.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        assertEquals(SurveyRemindNotificationService::class.java.name, job.service.className)

        // the job runs the service's work with the survey the reminder is for
        val service = Robolectric.setupService(SurveyRemindNotificationService::class.java)
        // onHandleWork is reached through reflection and called directly with an intent naming
        // sv-1; afterwards the survey is stored as OPEN again.
        SurveyRemindNotificationService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, Intent().putExtra("survey_id", "sv-1"))
        assertEquals(SurveyState.OPEN, stored("sv-1"))
        // The last notification posted is the reminder, and its content intent's saved intent must
        // open SurveyActivity on the first question.
        val posted = shadowOf(main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.last()
        val survey = AppStart.follow(shadowOf(posted.contentIntent).savedIntent, 1)
        assertTrue(survey is SurveyActivity)
        waitFor(survey, "How satisfied are you with the app?")
    }
}
