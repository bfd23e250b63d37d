package com.velsazo.mijnstucommapp.controller.screens.talent.wizard;

import data.resource.ApiResult;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import app.repository.TalentRepository;

import app.util.ResourcesUtils;

import app.bindingadapters.NavigationViewModel;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.config.ConfigProviderTalent;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.mijnstucommapp.models.talent.Profile;
import com.velsazo.mijnstucommapp.models.talent.Step;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import dialog.DialogConfig;

/**
 * Shared view model for the talent wizard: loads each step, keeps answers per step number and
 * submits the finished profile.
 */
public class TalentWizardViewModel extends NavigationViewModel {

    /*
     * Private fields
     */
    private final MutableLiveData<SparseArray<List<Answer>>> answersByStep = new MutableLiveData<>();
    private final TalentRepository repository = new TalentRepository();
    /**
     * Holds the step ids shown so far; -1 marks the preferences screen.
     */
    private final Deque<Integer> stepHistory = new ArrayDeque<>();
    private final ConfigProviderTalent config = new ConfigProviderTalent();

    public TalentWizardViewModel() {
        // The first step is always step 1 with no previous answer id.
        loadStep(1, null);

        // Start with an empty answer store
        answersByStep.setValue(new SparseArray<>());
    }

    private void onNextStepLoaded(final ApiResult result) {
        // handle the next step output.
        loading.setValue(false);

        // A step result without data leaves the wizard with an error message instead of staying on
        // a blank step.
        if (result.getData() != null) {
            navigateToStep((Step) result.getData());
        } else { // Fallback to main screen and show an error
            tabSelection.setValue(R.string.error_occurred);
            splashEvent.call();
        }
    }

    private void navigateAfterAnswer(Answer answer) {
        // Get the next step
        loadStep(answer.getNextStep(), answer.getId());
    }

    private void onSubmitResult(final ApiResult result) {
        // Only a null error counts as success; the profile is then marked sent so the overview
        // shows matches next time.
        if (result.getError() == null) {
            repository.markTalentProfileSent();
            // Return to start screen
            splashEvent.call();
        } else {
            showErrorDialog();
        }
    }

    /*
     * Private functions
     */
    private void loadStep(int nextStepNumber, Integer answerID) {
        // Get the next step
        repository.getTalentStep(nextStepNumber, answerID, this::onNextStepLoaded);
    }

    private void navigateToStep(Step step) {
        // Add the current step so it can return to it when a screen refresh happens
        if (step != null && step.getAnswerType() != null) {
            // The id is recorded before navigating so onRefresh can pop back to it.
            stepHistory.add(step.getCurrentStepId());
            // Navigate to next step and send data too
            navigateToScreen(
                    step.getAnswerType().equals("radio")
                            ? R.id.TalentStepSingleChoice
                            : step.getAnswerType().equals("checkbox")
                                ? ("interests".equals(step.getCategoryName()) ? R.id.TalentStepInterests : R.id.TalentStepMultipleChoice)
                                    : R.id.TalentStepLocation,
                    false,
                    "CURRENT_STEP",
                    step
            );
        } else {
            // The answer type picks the step screen: "radio" is single choice, "checkbox" multiple
            // choice (the interests screen for the "interests" category), any other value the location step.
            String error = screenClassName + "_navigateToNextWizardStep(); stepData.getAnswerType() == null or stepData is null!";
            logger.logError(error, new NullPointerException());
            splashEvent.call();
        }
    }

    private void navigateToPreferences(int step) {
        // Add the current step as -1 so that it's known to be the preference screen when a screen refresh happens
        stepHistory.add(-1);

        // Build profile object from stored data
        SparseArray<List<Answer>> answers = answersByStep.getValue();
        Profile profile = new Profile(repository.getTalentHash(), answers);

        // Go to preferences screen
        loading.setValue(false);

        // Only allow using the preferences screen if the profile would be valid
        if (step >= config.getMinimumAmountOfSteps()) {
            navigateToScreen(R.id.TalentStepPreferences, false, "PREFERENCES", profile);
        } else {
            tabSelection.setValue(R.string.talent_wizard_preferences_error_profile);
        }
    }

    private void showErrorDialog() {
        DialogConfig config = new DialogConfig();
        config.setTitle(R.string.talent_wizard_error_dialog_title);
        config.setMessage(R.string.talent_wizard_error_dialog_description);
        config.setPositiveButton(android.R.string.ok);
        config.setPositiveAction(splashEvent::call);
        // Not cancelable, so the only way out is OK, which leaves the wizard.
        config.setCancelable(false);

        // Navigate to error dialog
        navigateToScreen(R.id.action_TalentStepPreferences_to_modalDialog, false, "modal_dialog", config);
    }

    private void storeAnswers(Answer answer, int step, List<Answer> extraAnswers) {
        // Get the existing sparse array
        SparseArray<List<Answer>> answers = answersByStep.getValue();

        // Creates the store if it is missing, so an answer given before the constructor's empty
        // store is set is not lost.
        if (answers == null) {
            answers = new SparseArray<>();
        }

        // Build List<Answer> from both the main and aux answers
        // This is done in here to avoid having to combine them when building the final Profile from the SparseArray
        List<Answer> answersPerStep = new ArrayList<>();
        // The main answer is always first in the list, with extra answers after it; storing a step
        // again replaces its earlier list.
        answersPerStep.add(answer);
        if (extraAnswers != null) {
            answersPerStep.addAll(extraAnswers);
        }

        // Store step data
        answers.put(step, answersPerStep);

        // Store updated data
        answersByStep.setValue(answers);
    }

    /*
     * Public functions
     */
    public int getCategoryIcon(Step stepData) {
        return config.getCategoryForString(stepData.getCategoryName()).getIcon();
    }

    public void onAnswerSelected(Answer answer, int step, List<Answer> extraAnswers) {
        // Store selected answers
        loading.setValue(true);
        storeAnswers(answer, step, extraAnswers);

        // Check if we should go to the preferences screen or a new step
        if (answer != null && answer.getNextStep() == 0) { // Preferences screen
            // Navigate to preferences screen
            navigateToPreferences(step);
        } else if (answer != null) { // New step
            // Navigate to next step with a 100ms delay
            new Handler(Looper.getMainLooper()).postDelayed(() -> navigateAfterAnswer(answer), 100);
        } else {
            loading.setValue(false);
        }
    }

    public void submitAnswers() {
        // Submit all the stored data
        repository.sendTalentProfile(repository.getTalentHash(), answersByStep.getValue(), this::onSubmitResult);
    }

    public void clearAnswersAfter(int stepNumber) {
        SparseArray<List<Answer>> answers = answersByStep.getValue();
        if (answers != null) {
            // Remove the stored answers of the step after the current position
            answers.delete(stepNumber + 1);
        }
    }

    @Override
    public void onRefresh() {
        // Go back one step, or leave the wizard when on the first step
        if (stepHistory.size() != 1 && !stepHistory.isEmpty()) {
            stepHistory.pop();
            backEvent.call();
        } else {
            backEvent.call();
            splashEvent.call();
        }
    }

    public int getCategoryColor(Step stepData) {
        return ResourcesUtils.getColor(config.getCategoryForString(stepData.getCategoryName()).getColor());
    }
}
