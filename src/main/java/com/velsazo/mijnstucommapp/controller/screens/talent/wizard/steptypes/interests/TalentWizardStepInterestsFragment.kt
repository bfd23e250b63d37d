/*
 * Shows one interests step of the talent wizard: a list of candidate answers, a flex-laid list of
 * chosen answers and a search field. The step comes from the fragment arguments and the wizard
 * view model from the activity, and both are handed to this fragment's view model. The fragment
 * then listens for removal events, answering each with a single-item notification, and for
 * clear-search events, which empty the search box and hide the keyboard.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.interests

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import com.google.android.flexbox.FlexboxLayoutManager
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.TalentWizardViewModel
import com.velsazo.mijnstucommapp.models.talent.Answer
import com.velsazo.mijnstucommapp.models.talent.Step
import app.databinding.TalentWizardStepInterestsContentBinding
import app.bindingadapters.BaseFragment
import app.bindingadapters.ItemAdapter
import app.util.ViewUtils

class TalentWizardStepInterestsFragment : BaseFragment<TalentWizardStepInterestsContentBinding, TalentWizardStepInterestsViewModel>() {
    private var adapter: ItemAdapter<Answer>? = null

    override fun getLayoutId(): Int = R.layout.talent_wizard_step_fragment_interests

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so every wizard step shares one instance; it is null when the
        // fragment has no activity. It is set before the step is loaded because stepIndex and
        // totalSteps dereference it once a step exists.
        val wizardViewModel = activity?.run { ViewModelProvider(this).get(TalentWizardViewModel::class.java) }
        viewModel.setWizardViewModel(wizardViewModel)
        binding.interestsList.adapter = ItemAdapter<Answer>(R.layout.talent_wizard_step_list_item_interest).apply {
            // 58 is the data binding variable id the view model is bound to
            setExtraValue(58, viewModel)
        }
        setupAnswerList()
        loadCurrentStep()
        ViewUtils.setupHideKeyboardOnTouch(binding.rlTalentWizardInterestsContainer, activity)
        observeViewModel()
    }

    private fun loadCurrentStep() {
        // Null when the arguments or the CURRENT_STEP entry are missing.
        val currentStep = arguments?.getSerializable("CURRENT_STEP") as Step?
        binding.step = currentStep
        viewModel.setCurrentStep(currentStep)
    }

    private fun setupAnswerList() {
        // Only this selected-answers adapter is kept in a field, because removal notifications
        // target it.
        adapter = ItemAdapter<Answer>(R.layout.talent_wizard_step_interest_selected).apply { setExtraValue(58, viewModel) }
        binding.selectedList.adapter = adapter
        binding.selectedList.isNestedScrollingEnabled = true
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.setFlexDirection(0)
        layoutManager.setJustifyContent(1)
        binding.selectedList.layoutManager = layoutManager
        binding.selectedList.itemAnimator = DefaultItemAnimator()
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view doesn't collect duplicates.
        viewModel.removedIndex.observe(viewLifecycleOwner) { onItemRemovedAt(it) }
        viewModel.clearSearchEvent.observe(viewLifecycleOwner) { onClearEvent(it) }
    }

    private fun onClearEvent(any: Any?) = clearSearchAndHideKeyboard()


    private fun clearSearchAndHideKeyboard() {
        binding.editText.setText("")
        ViewUtils.hideKeyboard(activity)
    }

    private fun onItemRemovedAt(integer: Int?) {
        // Notifying a single removal, rather than resetting the items, lets the
        // DefaultItemAnimator animate it.
        if (integer !== null) adapter?.notifyItemRemoved(integer)
    }
}
