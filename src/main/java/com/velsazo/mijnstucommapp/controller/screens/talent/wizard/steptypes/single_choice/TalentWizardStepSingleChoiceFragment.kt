package com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.single_choice

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import app.bindingadapters.BaseFragment
import app.bindingadapters.ItemAdapter
import app.databinding.TalentWizardStepSingleChoiceBinding
import app.util.ViewUtils
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.TalentWizardViewModel
import com.velsazo.mijnstucommapp.models.talent.Step

/**
 * Single-choice counterpart of the multiple-choice step, with the same step argument and wiring to
 * the shared wizard view model.
 */
class TalentWizardStepSingleChoiceFragment
    : BaseFragment<TalentWizardStepSingleChoiceBinding, TalentWizardStepSingleChoiceViewModel>() {

    private fun loadCurrentStep() {
        // set bundled data on the binding and the view model
        val step = arguments?.getSerializable("CURRENT_STEP") as Step?
        binding.step = step
        viewModel.setCurrentStep(step)
    }

    private fun setupList() {
        // setup recycler view
        val adapter = ItemAdapter<Any>(R.layout.talent_wizard_list_item_step_choice)
        // 58: binding variable id of the view model in the item layout
        adapter.setExtraValue(58, viewModel)
        binding.recyclerView.apply {

            val animationController = AnimationUtils.loadLayoutAnimation(
                context,
                R.anim.layout_animation_from_bottom
            )

            // set the adapter:
            this.adapter = adapter
            // set as nested in order of scroll via nested scroll view
            this.isNestedScrollingEnabled = true
            // set an animation controller, to swipe from bottom to top when showing
            this.layoutAnimation = animationController
            // schedule the layout animation
            this.scheduleLayoutAnimation()


        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parentViewModel = activity?.let {
            ViewModelProvider(it).get(TalentWizardViewModel::class.java)
        }
        viewModel.setWizardViewModel(parentViewModel)
        // The list is set up before the step is loaded, so the adapter exists when the step is
        // bound.
        setupList()
        loadCurrentStep()
        ViewUtils.setupHideKeyboardOnTouch(binding.rlTalentWizardStepSingleChoiceContainer, activity)
    }

    override fun getLayoutId(): Int {
        return R.layout.talent_wizard_step_fragment_single_choice
    }
}
