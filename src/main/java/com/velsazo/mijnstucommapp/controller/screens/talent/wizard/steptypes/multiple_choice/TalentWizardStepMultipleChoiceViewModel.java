package com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.multiple_choice;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.bindingadapters.NavigationViewModel;

import com.velsazo.mijnstucommapp.config.ConfigProviderTalent;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.TalentWizardViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.mijnstucommapp.models.talent.Step;

import livedata.LiveDataUtils;

import java.util.ArrayList;
import java.util.List;

import java9.util.function.Predicate;
import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

/**
 * Holds one wizard step's answers for a multiple-choice screen; the answers are mutated in place
 * and then re-posted through currentStep so observers see the change.
 */
public class TalentWizardStepMultipleChoiceViewModel extends NavigationViewModel {

    /** Variables
     * -------------------------------------------------*/

    /**
     * used to store the current wizardViewModel
     */
    private TalentWizardViewModel wizardViewModel;


    /**
     * used to store the answer filter
     */
    private final MutableLiveData<Predicate<Answer>> answerFilter = new MutableLiveData<Predicate<Answer>>();


    /**
     * used to store the current step
     */
    private final MutableLiveData<Step> currentStep = new MutableLiveData<Step>();


    /**
     * this variable holds whether all answers are selected
     */
    public final MutableLiveData<Boolean> allSelected = new MutableLiveData<>(false);


    /**
     * used to store the config provider
     */
    private final ConfigProviderTalent configProvider = new ConfigProviderTalent();


    /** Constructor: used to initialize the filter
     * -------------------------------------------------*/

    public TalentWizardStepMultipleChoiceViewModel() {
        // The default filter accepts every answer, so getAnswers() shows the full list until a
        // search query is set.
        answerFilter.setValue(TalentWizardStepMultipleChoiceViewModel::isValidAnswer);
    }


    /** Getters
     * ----------------------------------------------------*/

    /**
     * Returns the wizard's category color for the current step, or 0 without a step
     */
    public int getFilteredAnswerCount() {
        // Guards only the step; wizardViewModel must already be set through setWizardViewModel()
        // or this call fails.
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
    public int getTotalAnswerCount() {
        // Same precondition as the color getter: a step with no wizardViewModel set cannot be
        // handled here.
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
    public LiveData<Boolean> getFilteredAnswers() {
        // Emits true when the step has no answer list at all, as well as when the filter matches
        // nothing.
        return LiveDataUtils.combine(currentStep, answerFilter,
                (step, filter) -> hasNoMatchingAnswers(step, filter));
    }


    /**
     * Returns whether any of the answers is selected
     */
    public LiveData<Boolean> getAnySelected() {
        // The mapping dereferences the step, so posting a null step to currentStep would fail here
        // once observed.
        return Transformations.map(currentStep, this::hasSelectedAnswer);
    }


    /** Event handlers (listeners)
     * -----------------------------------------------------*/

    /**
     * Method to handle the button clicks to select all answers
     */
    public void toggleAllAnswers() {
        changeSelectionForAllAnswers2();
    }


    /**
     * When an answer gets clicked its selection is toggled;
     * unselecting an answer also clears the all-selected state
     */
    public void onAnswerClicked(Answer answer) {
        // Starts at 0 so that, for a null or empty list, the -1 check is skipped and the toggle
        // branches below decide what happens.
        int index = 0;
        Step step = currentStep.getValue();

        // without a step the error is logged and nothing changes
        if (step == null) {
            String msg = screenClassName + "_onAnswerClicked(); answer == null";
            logger.logError(msg, new NullPointerException(msg));

            return;
        }

        // otherwise we get and update the index
        List<Answer> answers = step.getPossibleAnswers();

        // only if answers list defined, indexOf() has to work properly
        if (answers != null && !answers.isEmpty()) {
            // indexOf relies on Answer.equals; an answer from a filtered list is found only if it
            // equals an element of the step's list.
            index = answers.indexOf(answer);
        }

        // Guards answers.get(index) below, which would throw for -1.
        if (index == -1) {
            String msg = screenClassName + "_onAnswerClicked() - MultipleChoiceVM. index == -1.";
            logger.logError(msg, new IndexOutOfBoundsException(msg));

            return;
        }

        // toggle the selection
        if (answers != null && answers.get(index).getSelected()) {
            selectAnswer(answer, index, answers, false);
            // Any deselection means not everything is selected, so the toggle-all state is reset;
            // selecting never sets it back to true.
            allSelected.setValue(false);
        } else if (answers != null) {
            selectAnswer(answer, index, answers, true);
        }

        // Re-posting the same mutated step is what notifies getAnswers(), getFilteredAnswers() and
        // getAnySelected().
        step.setPossibleAnswers(answers);

        // updating the step in the live data
        currentStep.setValue(step);
    }


    /**
     * Sends the selected answers of the current step to the wizard:
     * * Does nothing when no answer is selected
     * * The first selected answer is the main answer
     * * The other selected answers are passed along as a list
     */
    public void onAllAnswersSelected() {
        Step step = currentStep.getValue();
        // Also covers a null step, so the step is non-null from here on.
        if (!isAnyAnswerSelected(step)) {
            return;
        }

        List<Answer> answers = step.getPossibleAnswers();
        List<Answer> secondaryAnswers = new ArrayList<>();
        if (answers != null) {
            for (Answer otherAnswer : answers) {
                if (isAnswerSelected(otherAnswer)) {
                    // Collects every selected answer in list order; the first is split off below
                    // as the main answer.
                    secondaryAnswers.add(otherAnswer);
                }
            }
        }

        // check if there are any secondaryAnswers
        if (secondaryAnswers.isEmpty()) {
            // Unreachable while isAnyAnswerSelected() and isAnswerSelected() agree, because at
            // least one answer was found selected.
            String msg = screenClassName + "_onAllAnswersSelected(); " +
                    "givenAnswers.size() == 0.... This may not happen!";
            logger.logError(msg, new IllegalStateException(msg));
            return;
        }

        // For example, with answers 2, 5 and 7 selected, answer 2 becomes the main answer and [5,
        // 7] the secondary list.
        Answer mainAnswer = secondaryAnswers.remove(0);
        // Without a step id nothing is sent to the wizard, and no error is logged.
        if(step.getCurrentStepId() != null) {
            wizardViewModel.onAnswerSelected(mainAnswer, step.getCurrentStepId(), secondaryAnswers);
        }
    }

    /**
     * Navigates back from the step
     */
    public void resetStep() {
        backEvent.call();
    }


    /**
     * This method sets the answer filter to the answers whose title contains the search query
     * @param query value of the search query
     */
    public void setSearchQuery(CharSequence query) {
        // The lambda captures the query; a null query would fail inside titleContains when the
        // filter runs.
        answerFilter.setValue(answer -> titleContains(query, answer));
    }




    /** Other coherent methods
     * -------------------------------------------------*/

    /**
     * This method sets the current step which is passed on
     */
    public void setCurrentStep(Step step) {
        currentStep.setValue(step);
    }


    /**
     * This method sets the wizardViewModel as object to WizardViewModel
     */
    public void setWizardViewModel(TalentWizardViewModel wz) {
        wizardViewModel = wz;
    }



    /** Overrides from super-classes
     * -----------------------------------------------------*/

    /**
     * method to refresh the Wizard and clear the answers after the current step
     */
    @Override
    public void onRefresh() {
        // Requires wizardViewModel to be set; the step checks only guard the clearing call.
        wizardViewModel.onRefresh();
        if (currentStep.getValue() != null && currentStep.getValue().getCurrentStepId() != null) {
            wizardViewModel.clearAnswersAfter(currentStep.getValue().getCurrentStepId());
        }
    }


    /** Private methods for internal use
     * ------------------------------------------------*/

    /**
     * changeSelectionForAllAnswers is called to toggle all answers: select and unselect
     * Then updates the live data currentStep as well as allSelected
     * Logs an error when the step or the selection state is missing
     */
    private void changeSelectionForAllAnswers2() {
        // Flips every answer to the opposite of allSelected, so one call selects all and the next
        // clears all.
        Step step = currentStep.getValue();
        Boolean isAllSelected = allSelected.getValue();

        // allSelected starts at false, so a null value appears only if something posts null to it.
        if (step == null || isAllSelected == null) {
            String msg = screenClassName + "changeSelectionForAllAnswers(); currentStep or " +
                    "allSelected == null";
            logger.logError(msg, new NullPointerException(msg));

            return;
        }

        List<Answer> possibleAnswers = step.getPossibleAnswers();
        if (possibleAnswers != null) {
            for (Answer answer : possibleAnswers) {
                // Type and category are stamped on every answer here, so they are set even on
                // answers that are being deselected.
                answer.setAnswerType(step.getAnswerType());
                answer.setCategory(step.getCategoryName());
                answer.setSelected(!isAllSelected);
            }
        }

        step.setPossibleAnswers(possibleAnswers);
        // Posted before the step, so observers of allSelected see the new state by the time the
        // list refreshes.
        allSelected.setValue(!isAllSelected);

        // updating the step in the live data
        currentStep.setValue(step);
    }


    /**
     * This method sets the selection of the answer on the current step
     */
    private void selectAnswer(Answer answer, int index, List<Answer> answers, boolean selected) {
        answer.setSelected(selected);
        // Writes the same object back at its own index; the list keeps its size and order.
        answers.set(index, answer);

        if (currentStep.getValue() != null) {
            answer.setAnswerType(currentStep.getValue().getAnswerType());
            answer.setCategory(currentStep.getValue().getCategoryName());
        }
    }


    /**
     * Returns whether any answer of the step is selected
     */
    private Boolean hasSelectedAnswer(Step step) {
        List<Answer> answers = step.getPossibleAnswers();
        if (answers != null) {
            for (Answer answer : answers) {
                if (isAnswerSelected(answer)) {
                    return Boolean.TRUE;
                }
            }
        }
        return Boolean.FALSE;
    }


    /**
     * Returns the answer selection status of an answer (boolean)
     */
    private boolean isAnswerSelected(Answer answer) {
        return answer != null && answer.getSelected();
    }



    /** Quick fixes: Static Methods
     * ----------------------------------------------------*/

    /**
     * checks if the query is part of the answer title
     */
    private static boolean titleContains(CharSequence query, Answer answer) {
        // Comparison is case-insensitive; answers without a title never match, even for an empty
        // query.
        return answer.getTitle() != null && answer.getTitle().toLowerCase().contains(query.
            toString().toLowerCase());
    }


    /**
     * filters the possible answers of the step, null when the step has none
     */
    private static List filterPossibleAnswers(Step step, Predicate pred) {
        // Returns a new list, so the filtered view never changes the step's own list; a step with
        // a null list gives null instead of an empty list.
        return step.getPossibleAnswers() != null ?
            (List) StreamSupport.stream(step.getPossibleAnswers()).filter(pred).collect(Collectors.
                toList()) :
            null;
    }

    /**
     * checks whether no answer matches the filter
     */
    private static Boolean hasNoMatchingAnswers(Step step, Predicate pred) {
        return step.getPossibleAnswers() == null ||
        StreamSupport.stream(step.getPossibleAnswers()).filter(pred).count() == 0;
    }

    /**
     * Default filter: accepts every answer
     */
    private static boolean isValidAnswer(Answer answer) {
        // The answer parameter is unused; every answer passes.
        return true;
    }

    /**
     * checks whether any of the answers are selected
     */
    private boolean isAnyAnswerSelected(Step step) {
        return step != null && hasSelectedAnswer(step);
    }
}
