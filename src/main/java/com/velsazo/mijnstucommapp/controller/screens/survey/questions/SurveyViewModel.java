/*
 * Runs a star-rated questionnaire: it loads the questions for one survey id, keeps one StarAnswer
 * slot per question, moves an index through them and submits all answers after the last one. A
 * rating of 2 or lower first opens a comment dialog, and the entered text is stored on that answer
 * before moving on. The screen's derived LiveData is built from questions, answers,
 * currentQuestionIndex, and the isSubmitting flag combined with online into a ScreenState. The
 * finished flag, which SurveyActivity reads for back handling, is raised on exit, on fetch
 * failure, on an empty or missing survey and when submission starts.
 */
package com.velsazo.mijnstucommapp.controller.screens.survey.questions;

import data.resource.ApiError;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.repository.SurveyRepository;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.models.survey.Survey;
import com.velsazo.mijnstucommapp.models.survey.SurveyState;
import com.velsazo.mijnstucommapp.models.survey.answers.Answer;
import com.velsazo.mijnstucommapp.models.survey.answers.StarAnswer;
import com.velsazo.mijnstucommapp.models.survey.questions.QuestionEntity;

import livedata.LiveDataUtils;

import java.util.Arrays;
import java.util.List;

import java9.util.Optional;

import app.util.ResourcesUtils;

import livedata.ObservableBooleanValue;
import app.resource.Resource;
import app.resource.ResourceStatus;

import dialog.DialogConfig;


import app.bindingadapters.NavigationViewModel;

public class SurveyViewModel extends NavigationViewModel {
    /**
     * This is the lowest value that counts as a rating. An empty slot, or a stored 0, leaves the
     * question unrated.
     */
    private static final Integer MIN_RATING = 1;
    private final MediatorLiveData<String> messages = new MediatorLiveData<>();
    private final MediatorLiveData<List<QuestionEntity>> questions = new MediatorLiveData<>();
    /**
     * Once loaded, this list has the same length as questions. Its slots start as null and are
     * filled at the current index. Arrays.asList makes it fixed-size, so slots can be replaced
     * with set but never added or removed.
     */
    private final MutableLiveData<List<StarAnswer>> answers = new MutableLiveData<>();
    public final MutableLiveData<Integer> currentQuestionIndex = new MutableLiveData<>();
    /**
     * The flag has three values: null after submission starts (DONT_SHOW), TRUE while the request
     * loads (THANKS) and FALSE after an error (NO_SUCCESS).
     */
    private final ObservableBooleanValue<Boolean> isSubmitting = new ObservableBooleanValue<>();
    private final SurveyRepository repository = new SurveyRepository();
    /**
     * Set only by initWithId, and used for both the question fetch and the submission.
     */
    private String surveyDataId;
    /**
     * While this is false, the back button in SurveyActivity steps to the previous question
     * instead of closing the screen.
     */
    private boolean finished = false;

    public LiveData<Boolean> isFinishedLiveData() {
        // This is true for NO_INTERNET, NO_SUCCESS and THANKS, and false for DONT_SHOW.
        return Transformations.map(getScreenState(), SurveyViewModel::isErrorState);
    }

    public LiveData<ScreenState> getScreenState() {
        // Each call builds a new combined LiveData, so every getter built on this one gets its own
        // chain.
        return LiveDataUtils.combine(online, isSubmitting, (state, submitted) -> resolveState(state, submitted));
    }

    public LiveData<Boolean> isPreviousEnabled() {
        // This is true at index 0 or in the THANKS state. For example, index 0 gives true, and
        // index 2 under DONT_SHOW gives false.
        return LiveDataUtils.combine(currentQuestionIndex, getScreenState(), SurveyViewModel::isIntroOrThanksFor);
    }

    public void surveyButtonPressed() {
        Integer index = currentQuestionIndex.getValue();

        // If the current slot is still unrated, the method logs and returns here, so the button
        // does nothing.
        if (index == null || answers.getValue() == null || answers.getValue().get(index) == null) {
            String message = screenClassName + "_surveyButtonPressed: Impossible null value - needs investigation";
            logger.logError(message, new IllegalStateException(message));

            return;
        }

        // Answers are stored as strings of whole numbers, so the rating is parsed back here.
        int answer = Integer.parseInt(answers.getValue().get(index).getValue());

        // A rating of 1 or 2 opens the comment dialog, and confirming it advances through
        // saveUserEnteredReason. A rating of 3 or more advances at once.
        if (answer <= 2) {
            showCommentDialog(answer);
        } else {
            advanceToNextQuestion();
        }
    }

    public boolean isFinished() {
        return finished;
    }

    public LiveData<Integer> getCurrentRating() {
        // Emits null for an unrated slot and the parsed stars otherwise. For example, answers
        // ["4", null] at index 1 give null.
        return LiveDataUtils.combine(answers, currentQuestionIndex, (answers, currentIndex) -> getAnswerValueAt(answers, currentIndex));
    }

    public LiveData<Integer> getQuestionCount() {
        // Emits only after onQuestionsLoaded sets a non-empty list.
        return Transformations.map(questions, List::size);
    }

    public LiveData<String> getQuestionNumberText() {
        // For example, index 0 with 5 questions formats as 1 and 5.
        return LiveDataUtils.combine(currentQuestionIndex, getQuestionCount(), SurveyViewModel::formatQuestionNumberFor);
    }

    public LiveData<Boolean> isCurrentQuestionRated() {
        return Transformations.map(getCurrentRating(), SurveyViewModel::isRating);
    }

    public LiveData<Boolean> isNextEnabled() {
        // Emits true at the last index, or when either input is null. With 5 questions, index 4
        // gives true and index 3 gives false.
        return LiveDataUtils.combine(currentQuestionIndex, questions, SurveyViewModel::isLastQuestionAt);
    }

    public LiveData<String> getThanksTextLiveData() {
        return Transformations.map(getScreenState(), this::getDescriptionFor);
    }

    public LiveData<String> getThanksTitleLiveData() {
        return Transformations.map(getScreenState(), this::getTitleFor);
    }

    public LiveData<String> getCurrentQuestionText() {
        return LiveDataUtils.combine(currentQuestionIndex, questions, SurveyViewModel::getQuestionTextAt);
    }

    public MediatorLiveData<String> getMessages() {
        return messages;
    }

    public void initWithId(String surveyId) {
        // The index is reset to 0 before loading, so the question text and the counter start at
        // the first question.
        surveyDataId = surveyId;
        currentQuestionIndex.setValue(0);
        loadQuestions();
    }

    public void initWithoutId() {
        // Falls back to the open survey id found through app.survey.SurveyRepository, which is
        // separate from the repository field. If there is none, it logs, shows the no-questions
        // dialog and leaves surveyDataId unset.
        app.survey.SurveyRepository.getOpenSurveyId().ifPresentOrElse(this::initWithId, this::onSurveyNotFound);
    }

    @Override
    public void onReady() {
        // Questions are fetched again with the current surveyDataId whenever the base class
        // reports it is ready.
        loadQuestions();
    }

    public void goToPreviousQuestion() {
        // The index stops at 0, so going back from the first question changes nothing.
        if (currentQuestionIndex.getValue() != null && currentQuestionIndex.getValue() > 0) {
            currentQuestionIndex.setValue(currentQuestionIndex.getValue() - 1);
        }
    }

    public void exitSurvey() {
        // finished is set before the back event so that SurveyActivity closes the screen instead
        // of stepping back.
        finished = true;
        backEvent.call();
    }

    public void onRatingChanged(float rating) {
        if (answers.getValue() == null || currentQuestionIndex.getValue() == null) {
            String message = screenClassName + "_onRatingChanged: Impossible null value - needs investigation";
            logger.logError(message, new IllegalStateException(message));

            return;
        }

        List<StarAnswer> surveyAnswers = answers.getValue();
        Answer answer = new StarAnswer();
        // The float from the rating bar is truncated, so 3.5 is stored as "3".
        answer.setValue(String.valueOf((int) rating));

        if (!surveyAnswers.isEmpty()) {
            surveyAnswers.set(currentQuestionIndex.getValue(), (StarAnswer) answer);
        }

        // Setting the same list instance again notifies observers, so the current rating and the
        // rated state refresh.
        answers.setValue(surveyAnswers);
    }

    private void loadQuestions() {
        loading.setValue(Boolean.TRUE);
        // Each call adds the repository's new LiveData as another source. Results go through
        // onQuestionsResource instead of straight into questions.
        questions.addSource(repository.getSurveyQuestions(surveyDataId), this::onQuestionsResource);
    }

    private void onQuestionsResource(Resource<List<QuestionEntity>> resource) {
        if (resource == null) {
            return;
        }

        loading.setValue(resource.status == ResourceStatus.LOADING);

        if (resource.isSuccess()) {
            onQuestionsLoaded(resource);
        }

        // Errors with code -200 get no dialog and no log here.
        if (resource.isError() && resource.getError().getCode() != -200) {
            onFetchError(resource.getError());
        }
    }

    private void onFetchError(ApiError error) {
        // A 404 marks the survey finished and completed without a dialog. Any other code shows the
        // retry dialog.
        if (error.getCode() == 404) {
            finishSurvey();
        } else {
            finished = true;
            showNoQuestionsDialog();

            if (error.getCode() != -200) {
                String message = screenClassName + "fetchSurveyQuestions: Error with code: " + error.getCode() + " msg: " + error.getMessage();
                logger.logError(message, new Exception(message));
            }
        }
    }

    private void onQuestionsLoaded(Resource<List<QuestionEntity>> resource) {
        if (!resource.getData().isEmpty()) {
            questions.setValue(resource.getData());
            // One null slot is created per question, so 3 questions give [null, null, null].
            // finished is reset so that, after a retry, back steps through questions again.
            answers.setValue(Arrays.asList(new StarAnswer[resource.getData().size()]));

            finished = false;
        } else {
            // An empty question list is handled like a 404.
            finishSurvey();
        }
    }

    private void showCommentDialog(int rating) {
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.setTitle(R.string.dialog_feedback_comment_title);
        dialogConfig.setMessage(String.format(ResourcesUtils.getStringOrEmpty(R.string.dialog_feedback_comment_desc), rating));
        dialogConfig.setShowInput(true);
        dialogConfig.setInputHintRes(R.string.dialog_feedback_comment_hint);
        // The dialog cannot be dismissed, so the only way forward is confirming the input, which
        // reaches saveUserEnteredReason.
        dialogConfig.setCancelable(false);
        dialogConfig.setPositiveButton(R.string.dialog_feedback_ok);
        dialogConfig.setOnInputConfirmed(this::saveUserEnteredReason);

        navigateToScreen(R.id.ModalDialog, false, "modal_dialog", dialogConfig);
    }

    private void advanceToNextQuestion() {
        Integer index = currentQuestionIndex.getValue();

        if (index == null || questions.getValue() == null) {
            String message = screenClassName + "_answeringCurrentQuestionCompleted: Impossible null value - needs investigation";
            logger.logError(message, new IllegalStateException(message));
        } else if (index == questions.getValue().size() - 1) {
            completeSurvey();
            submitAnswers();
        } else {
            currentQuestionIndex.setValue(index + 1);
        }
    }

    private void saveUserEnteredReason(String comment) {
        if (answers.getValue() == null || currentQuestionIndex.getValue() == null) {
            String message = screenClassName + "_userEnteredReason: null check failed, should not be possible";
            logger.logError(message, new IllegalStateException(message));

            return;
        }

        List<StarAnswer> surveyAnswers = answers.getValue();
        // This slot is non-null because the dialog only opens after surveyButtonPressed found a
        // rating at this index.
        StarAnswer answer = surveyAnswers.get(currentQuestionIndex.getValue());
        answer.setComment(comment);
        surveyAnswers.set(currentQuestionIndex.getValue(), answer);

        answers.setValue(surveyAnswers);

        // After the comment is saved, flow continues on the same path a high rating takes
        // directly.
        advanceToNextQuestion();
    }

    private void submitAnswers() {
        // Null switches the screen state to DONT_SHOW until the first response arrives.
        isSubmitting.setValue(null);
        // The response is attached to messages only to be observed; onSubmitResponse never sets a
        // message.
        messages.addSource(repository.submitSurveyAnswers(surveyDataId, questions.getValue(), answers.getValue()), this::onSubmitResponse);
    }

    private void onSubmitResponse(Resource response) {
        if (response == null) {
            return;
        }

        loading.setValue(response.status == ResourceStatus.LOADING);

        // While the request loads, the flag becomes TRUE, so the thanks state shows and finished
        // lets back close the screen.
        if (response.isLoading()) {
            isSubmitting.setValue(Boolean.TRUE);
            finished = true;
        } else if (response.isError()) {
            isSubmitting.setValue(Boolean.FALSE);
            // The answers were not delivered, so the survey, marked completed before sending, is
            // open again.
            app.survey.SurveyRepository.findSurveyById(surveyDataId).ifPresent(survey -> app.survey.SurveyRepository.updateSurveyState(survey, SurveyState.OPEN));

            // As with fetching, errors with code -200 are not logged.
            if (response.getError().getCode() != -200) {
                String message = screenClassName + "submitAnswers: Issue handing in survey. surveyDataId=" + surveyDataId + "  questions.getValue()=" + questions.getValue() + " answers.getValue()=" + answers.getValue();
                logger.logError(message, new Exception(message));
            }
        }
    }

    /**
     * finishSurvey also raises finished. The submit path calls completeSurvey alone, and finished
     * is raised there once loading starts.
     */
    private void finishSurvey() {
        finished = true;
        completeSurvey();
    }

    private void completeSurvey() {
        // When the survey is not found locally, it is only logged and nothing is marked.
        app.survey.SurveyRepository.findSurveyById(surveyDataId).ifPresentOrElse(SurveyViewModel::markCompleted, this::reportMissingSurvey);
    }

    private void showNoQuestionsDialog() {
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.setTitle(R.string.dialog_feedback_no_questions_found_title);
        dialogConfig.setMessage(R.string.dialog_feedback_no_questions_found_desc);
        dialogConfig.setPositiveButton(R.string.dialog_feedback_try_again);
        // Try again reruns loadQuestions with the same surveyDataId, and close fires the back
        // event.
        dialogConfig.setPositiveAction(this::loadQuestions);
        dialogConfig.setNegativeButton(R.string.dialog_close);
        dialogConfig.setNegativeAction(backEvent::call);
        dialogConfig.setCancelable(false);

        navigateToScreen(R.id.ModalDialog, false, "modal_dialog", dialogConfig);
    }

    private String getDescriptionFor(ScreenState state) {
        // Only THANKS gets a description; every other state gets the empty string resource.
        return state == ScreenState.THANKS ? resolveThanksDescription() : ResourcesUtils.getStringOrEmpty(R.string.empty);
    }

    /**
     * Any state other than THANKS and NO_SUCCESS, DONT_SHOW included, gets the no-internet
     * placeholder title.
     */
    private String getTitleFor(ScreenState state) {
        if (state == ScreenState.THANKS) {
            return resolveThanksTitle();
        } else if (state == ScreenState.NO_SUCCESS) {
            return ResourcesUtils.getStringOrEmpty(R.string.feedback_no_succes_title);
        } else {
            return ResourcesUtils.getStringOrEmpty(R.string.placeholder_survey_activity_no_internet);
        }
    }

    private void onSurveyNotFound() {
        String message = screenClassName + "_initWithoutId: Could not find an open survey -- Needs investigation";
        logger.logError(message, new IllegalStateException(message));

        showNoQuestionsDialog();
    }

    private void reportMissingSurvey() {
        String message = screenClassName + "_markSurveyCompleted: Cannot find survey to mark -> needs investigation";
        logger.logError(message, new IllegalStateException(message));
    }

    public enum ScreenState {
        NO_INTERNET, THANKS, NO_SUCCESS, WAITING_FOR_RESPONSE, DONT_SHOW
    }

    public static Integer getAnswerValueAt(List<StarAnswer> answers, Integer index) {
        // A null index, a null or empty list, or an unrated slot gives null. Otherwise the stored
        // string is parsed, so "5" gives 5.
        if (index == null || answers == null || answers.isEmpty() || answers.get(index) == null) {
            return null;
        }

        return Integer.parseInt(answers.get(index).getValue());
    }

    private static Boolean isRating(Integer rating) {
        return rating != null && rating >= MIN_RATING;
    }

    public static String formatQuestionNumberFor(Integer index, Integer count) {
        // Without a positive count, both numbers show as 0. Otherwise the 0-based index is shown
        // 1-based, so index 2 of 7 formats as 3 and 7.
        if (count == null || count <= 0) {
            return String.format(ResourcesUtils.getStringOrEmpty(R.string.feedback_question_number), 0, 0);
        }

        return String.format(ResourcesUtils.getStringOrEmpty(R.string.feedback_question_number), (index + 1), count);
    }

    public static Boolean isIntroOrThanksFor(Integer index, ScreenState state) {
        return (index != null && index == 0) || state == ScreenState.THANKS;
    }

    public static Boolean isLastQuestionAt(Integer index, List<QuestionEntity> questions) {
        return index == null || questions == null || (index + 1) == questions.size();
    }

    public static String getQuestionTextAt(Integer index, List<QuestionEntity> questions) {
        // Missing data gives empty text instead of null, so the bound label is simply cleared.
        if (questions == null || index == null || questions.isEmpty() || questions.get(index) == null) {
            return "";
        }

        return questions.get(index).getQuestionText();
    }

    private String resolveThanksDescription() {
        // A non-empty thanks text from the survey itself wins; otherwise the default resource is
        // used.
        Optional<Survey> survey = app.survey.SurveyRepository.findSurveyById(surveyDataId);

        if (survey.isPresent()
                && survey.get().getThanksDescription() != null
                && !survey.get().getThanksDescription().isEmpty()) {
            return survey.get().getThanksDescription();
        }

        return ResourcesUtils.getStringOrEmpty(R.string.feedback_provided_thanks_dialog_description);
    }

    private String resolveThanksTitle() {
        // The same fallback rule applies to the title: the survey's own non-empty title first,
        // then the default resource.
        Optional<Survey> survey = app.survey.SurveyRepository.findSurveyById(surveyDataId);

        if (survey.isPresent()
                && survey.get().getThanksTitle() != null
                && !survey.get().getThanksTitle().isEmpty()) {
            return survey.get().getThanksTitle();
        }

        return ResourcesUtils.getStringOrEmpty(R.string.feedback_provided_thanks_dialog_title);
    }

    public ScreenState resolveState(Boolean networkStateValue, Boolean isSubmitting) {
        // The networkState argument is not read; only isOffline() decides. Offline gives
        // NO_INTERNET, and otherwise the submit flag picks THANKS for TRUE, NO_SUCCESS for FALSE
        // and DONT_SHOW for null.
        if (isOffline()) {
            return ScreenState.NO_INTERNET;
        } else if (!isOffline() && Boolean.TRUE.equals(isSubmitting)) {
            return ScreenState.THANKS;
        } else if (!isOffline() && Boolean.FALSE.equals(isSubmitting)) {
            return ScreenState.NO_SUCCESS;
        } else {
            return ScreenState.DONT_SHOW;
        }
    }

    private static Boolean isErrorState(ScreenState state) {
        return state == ScreenState.NO_INTERNET || state == ScreenState.NO_SUCCESS || state == ScreenState.THANKS;
    }

    public static void markCompleted(Survey survey) {
        // Called from completeSurvey whenever the survey is found locally, on both the finish path
        // and the submit path.
        app.survey.SurveyRepository.updateSurveyState(survey, SurveyState.COMPLETED);
    }
}
