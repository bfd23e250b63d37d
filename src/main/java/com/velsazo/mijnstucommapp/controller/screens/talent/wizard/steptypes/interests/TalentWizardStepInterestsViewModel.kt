/*
 * Holds the state of one interests step: the current step, the answers chosen so far and a search
 * filter. The visibility, proceed and filtered-answer LiveData are built from the step and the
 * search predicate. selectedAnswers is mutated in place and then re-set, so its observers are told
 * of each change. Submitting hands the choices to the shared TalentWizardViewModel, which the
 * fragment must supply first.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.interests

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.MutableLiveData
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderTalent
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.TalentWizardViewModel
import com.velsazo.mijnstucommapp.models.talent.Answer
import com.velsazo.mijnstucommapp.models.talent.Step
import livedata.ObservableBooleanValue
import java.util.Locale
import java9.util.function.Predicate
import livedata.LiveDataUtils
import app.bindingadapters.NavigationViewModel

class TalentWizardStepInterestsViewModel: NavigationViewModel(){

    /**
     * Supplied by the fragment. stepIndex, totalSteps and submitSelection dereference it with !!,
     * so it must be set before a step is loaded or submitted.
     */
    private var wizardViewModel: TalentWizardViewModel? = null
    /**
     * Kept beside searchPredicate because the predicate does not expose its query; isSearchActive
     * and isAnswerListVisible read it.
     */
    private var searchQuery: String? = null

    /**
     * Starts as match-all. Each new value also makes the combined LiveData below emit again.
     */
    private val searchPredicate = MutableLiveData<Predicate<Answer>>().apply { setValue(Predicate<Answer> { true }) }

    private val currentStep = MutableLiveData<Step>()

    val selectedAnswers = MutableLiveData<MutableList<Answer>>().apply { setValue(ArrayList(0)) }
    val removedIndex = ObservableBooleanValue<Int>()
    val clearSearchEvent = ObservableBooleanValue<Any>()

    private val configProvider = ConfigProviderTalent()

    val stepStructure get() = configProvider.getStepStructure()

    val stepIndex get() = if (currentStep.value != null) wizardViewModel!!.getCategoryColor(currentStep.value) else 0

    val totalSteps get() = if (currentStep.value != null) wizardViewModel!!.getCategoryIcon(currentStep.value) else 0

    // Possible answers of the current step that are not selected yet
    val filteredAnswers: LiveData<List<Answer>>
        get() = LiveDataUtils.combine(currentStep, searchPredicate) { step, _ ->
            if (selectedAnswers.value != null && step?.possibleAnswers != null)
                step?.possibleAnswers?.filter { !selectedAnswers.value!!.contains(it) }
            else null
        }

    fun isSearchActive(): LiveData<Boolean> = Transformations.map(searchPredicate) { searchQuery != null && searchQuery!!.isNotEmpty() }

    /**
     * If possibleAnswers is null, the size is null, which is not 0. A non-empty query alone then
     * makes the list visible.
     */
    fun isAnswerListVisible(): LiveData<Boolean> = LiveDataUtils.combine(currentStep, searchPredicate) { step, _ ->
        searchQuery != null && searchQuery!!.isNotEmpty() && selectedAnswers.value != null &&
            step?.possibleAnswers?.filter { !selectedAnswers.value!!.contains(it) }?.size != 0
    }

    /**
     * True when the step has no possible answers or every possible answer is selected. For
     * example, with 3 possible and 2 selected, one remains, so the result is false.
     */
    fun canProceed(): LiveData<Boolean> = LiveDataUtils.combine(currentStep, searchPredicate) { step, _ ->
        if (step?.possibleAnswers == null) true
        else step?.possibleAnswers?.filter { selectedAnswers.value != null && !selectedAnswers.value!!.contains(it) }?.size == 0
    }

    fun addAnswer(newAnswer: Answer) {
        val tempList = selectedAnswers.value
        // Duplicates are skipped, but the same list is still re-set and the search is still
        // cleared.
        if (tempList != null && !tempList.contains(newAnswer))
            tempList.add(newAnswer)
        selectedAnswers.setValue(tempList)
        clearSearchEvent.call()
    }

    fun removeAnswer(answer: Answer) {
        // The index is taken before removal so the fragment can notify that exact position. A null
        // list returns without any change.
        val indexOf = selectedAnswers.value?.indexOf(answer) ?: return
        val tempList = selectedAnswers.value
        tempList?.remove(answer)
        selectedAnswers.setValue(tempList)
        removedIndex.setValue(indexOf)
    }

    /**
     * The first selected answer carries the step's type and category, and the others are passed
     * as extra answers. An empty selection or missing step posts an error message instead.
     */
    fun submitSelection() {
        if (selectedAnswers.value != null && !selectedAnswers.value!!.isEmpty() && currentStep.value != null) {
            val answer: Answer = selectedAnswers.value!![0]
            answer.answerType = currentStep.value!!.answerType
            answer.category = currentStep.value!!.categoryName
            // With selections [A, B, C], A goes as the main answer and [B, C] as extras. A null
            // currentStepId throws here.
            wizardViewModel!!.onAnswerSelected(answer, currentStep.value!!.currentStepId!!, selectedAnswers.value!!.drop(1))
        } else {
            tabSelection.setValue(R.string.error_occurred)
        }
    }

    fun dismissStep() = splashEvent.call()

    fun setSearchQuery(searchString: CharSequence) {
        searchQuery = searchString.toString()
        // Matching is case-insensitive under Locale.ROOT against the answer's first component. An
        // empty query matches every answer.
        searchPredicate.setValue(Predicate<Answer> { answer ->
            answer.component1()!!.lowercase(Locale.ROOT).contains(searchString.toString().lowercase(Locale.ROOT))
        })
    }

    fun setCurrentStep(currentStep2: Step?) {
        currentStep.setValue(currentStep2)
    }

    fun setWizardViewModel(wizardViewModel: TalentWizardViewModel?) {
        this.wizardViewModel = wizardViewModel
    }

    override fun onRefresh() {
        wizardViewModel?.onRefresh()
        // After the wizard refresh, clearAnswersAfter is called with this step's id, but only when
        // a step is set. A null id throws.
        if (currentStep.value != null) wizardViewModel?.clearAnswersAfter(currentStep.value?.currentStepId!!)
    }
}
