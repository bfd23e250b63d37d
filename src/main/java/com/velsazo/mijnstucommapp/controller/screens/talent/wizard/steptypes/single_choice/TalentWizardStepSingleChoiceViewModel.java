package com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.single_choice;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.NavigationViewModel;

import com.velsazo.mijnstucommapp.config.ConfigProviderTalent;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.TalentWizardViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.mijnstucommapp.models.talent.Step;

import livedata.LiveDataUtils;

import java.util.List;

import java9.util.function.Predicate;
import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

/**
 * Holds one wizard step for a single-choice screen; a click both marks the answer and immediately
 * reports it to the wizard.
 */
public class TalentWizardStepSingleChoiceViewModel extends NavigationViewModel {

    /** Variables
     * ---------------------------------------------------*/

    /**
     * private variable for answer filter
     */
    private final MutableLiveData<Predicate<Answer>> answerFilter = new MutableLiveData<Predicate<Answer>>();


    /**
     * private variable used inside this object to change the value to observers
     */
    private final MutableLiveData<Step> currentStep = new MutableLiveData<Step>();


    /**
     * used to hold the config provider
     */
    private final ConfigProviderTalent configProvider = new ConfigProviderTalent();




    /** Constructor: Used to initialize the answer filter
     * ---------------------------------------------------*/

    public TalentWizardStepSingleChoiceViewModel() {
        // The default filter accepts every answer until a search query is set.
        answerFilter.setValue(TalentWizardStepSingleChoiceViewModel::isAnswerValid);
    }



    /** Getters
     * ----------------------------------------------------*/

    /**
     * Returns the wizard's category color for the current step, or 0 without a step
     */
    public int getFilteredAnswerCount() {
        // wizardViewModel must be set before this runs with a step present.
        if (currentStep.getValue() != null) {
            return wizardViewModel.getCategoryColor(currentStep.getValue());
        }
        return 0;
    }

    /**
     * Returns the list of filtered items
     */
    public LiveData<List<Answer>> getAnswers() {

        /**
         * Combines the current step and the answer filter into the filtered answers
         */
        return LiveDataUtils.combine(currentStep, answerFilter,
                (step, filter) -> filterPossibleAnswers(step, filter));
    }


    // the wizard's category icon for the current step, or 0 without a step
    public int getAnswerCount() {
        // Has the same precondition on wizardViewModel as the color getter.
        if (currentStep.getValue() != null) {
            return wizardViewModel.getCategoryIcon(currentStep.getValue());
        }
        return 0;
    }


    /**
     * Returns the step structure from the config provider
     */
    public String getStepStructure() {
        return configProvider.getStepStructure();
    }


    /**
     * Returns whether no answer matches the current filter
     */
    public LiveData<Boolean> getSearchResults() {
        // Emits true when the step has no answer list, as well as when nothing matches.
        return LiveDataUtils.combine(currentStep, answerFilter,
                (step, filter) -> hasNoMatchingAnswers(step, filter));
    }




    /** Event handlers
     * -------------------------------------------------*/

    /**
     * when an answer is selected
     * * clearing the previous selection
     * * setting selected to true
     * * updating the answerList
     * * Sending the answer event to wizardViewModel
     */
    public void onAnswerClicked(Answer answer) {
        Step step = currentStep.getValue();

        /*
         * without a step the error is logged and nothing changes
         */

        if (step == null) {
            String msg = screenClassName + "_onAnswerClicked(); step == null";
            logger.logError(msg, new NullPointerException(msg));

            return;
        }

        /*
         * otherwise we get the answers and update the selection etc.
         */
        List<Answer> answers = clearSelection(step.getPossibleAnswers());
        // Called with a null answer list, clearSelection throws; with an answer that is not in the
        // list, index is -1 and set() below throws.
        int index = answers.indexOf(answer);

        // All answers were deselected just above, so at most this answer stays selected.
        answer.setSelected(true);
        answers.set(index, answer);
        step.setPossibleAnswers(answers);

        // set the answer type and category
        answer.setAnswerType(currentStep.getValue().getAnswerType());
        // Type and category are set after the answer is stored, on the same object the list holds.
        answer.setCategory(currentStep.getValue().getCategoryName());

        // now set the value
        currentStep.setValue(step);

        // pass the answer on to the wizard
        wizardViewModel.onAnswerSelected(answer, step.getCurrentStepId(), null);
    }


    /**
     * Navigates back from the step
     */
    public void resetStep() {
        backEvent.call();
    }


    /**
     * This method sets the answer filter to the answers whose title contains the search query
     */
    public void setSearchQuery(CharSequence query) {
        // Unlike the multiple-choice version, the filter throws on an answer with a null title.
        answerFilter.setValue(answer -> titleContains(query, answer));
    }




    /** Other coherent methods
     * --------------------------------------------------*/

    /**
     * This method sets the current step which is passed on
     */
    public void setCurrentStep(Step currentStep) {
        // The parameter shadows the field, so `this.` is needed to reach the LiveData.
        this.currentStep.setValue(currentStep);
    }


    private TalentWizardViewModel wizardViewModel;

    /**
     * Sets the WizardViewModel to the wizardViewModel variable
     */
    public void setWizardViewModel(TalentWizardViewModel wz) {
        wizardViewModel = wz;
    }



    /** Overrides from super-classes
     * --------------------------------------------------*/

    /**
     * method to refresh the Wizard and clear the answers after the current step
     */

    @Override
    public void onRefresh() {
        wizardViewModel.onRefresh();
        if (currentStep.getValue() != null) {
            // Unlike the multiple-choice version, this passes the step id on even when it is null.
            wizardViewModel.clearAnswersAfter(currentStep.getValue().getCurrentStepId());
        }
    }



    
    /** Private methods for internal use
     * ------------------------------------------------*/

    /**
     * clears/cancels any selected answers if any are previously selected
     */
    private List<Answer> clearSelection(List<Answer> answers) {
        // Mutates the given list in place and returns that same list, so the step's answers lose
        // their selection directly.
        for (Answer loopAnswer : answers) {
            if (loopAnswer.getSelected()) {
                loopAnswer.setSelected(false);
            }
        }
        return answers;
    }


    /** Methods for quick fixes
     * -------------------------------------------------*/

    /**
     * In order to filter answers using searchbar
     */
    private static List filterPossibleAnswers(Step step, Predicate answerFilter) {
        // Returns a new list, so filtering never touches the step's own list; a null list gives
        // null.
        return step.getPossibleAnswers() != null ?
                (List) StreamSupport.stream(step.getPossibleAnswers()).filter(answerFilter).collect(Collectors.toList()) :
                null;
    }

    /**
     * searchMethod: Checks answer Title
     */
    private static boolean titleContains(CharSequence query, Answer answer) {
        // Case-insensitive match; a null title throws here.
        return answer.getTitle().toLowerCase().contains(query.toString().toLowerCase());
    }

    /**
     * Quick fix: checks whether no answer matches the filter
     */
    private static Boolean hasNoMatchingAnswers(Step step, Predicate answerFilter) {
        return step.getPossibleAnswers() == null ||
                StreamSupport.stream(step.getPossibleAnswers()).filter(answerFilter).count() == 0;
    }

    /**
     * Default filter: accepts every answer
     */
    private static boolean isAnswerValid(Answer answer) {
        // The answer parameter is unused; every answer passes.
        return true;
    }
}
